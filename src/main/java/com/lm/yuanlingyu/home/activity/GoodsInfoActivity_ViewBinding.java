/*
 * Assigns the goods detail layout's views to the activity's fields and routes clicks on thirteen
 * of them to a single onViewClicked. Each lookup searches the given root and throws if the id is
 * absent or the view has another type; the error text names the field. The clickable views are
 * also kept here because unbind must detach their listener. That listener holds the activity, so
 * leaving it attached would keep a reference to the activity in each view. unbind clears the
 * target first, so a second call fails fast.
 */
package com.lm.yuanlingyu.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jues.videobanner.Banner;
import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.util.CustomRoundImageView;
import com.lm.yuanlingyu.util.IdeaScrollView;

/**
 * Binds the views of GoodsInfoActivity's layout and sends the clicks of its @OnClick views to
 * onViewClicked(View).
 */
public class GoodsInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check at the start of unbind relies on this.
     */
    private GoodsInfoActivity target;

    /**
     * The thirteen clickable views, kept only so unbind can remove the shared listener. The order
     * of these fields differs from the binding order, which has no effect.
     */
    private View llCollectView;
    private View tvEnterShopView;
    private View rlSpecsView;
    private View tvKefuView;
    private View tvBuyView;
    private View tvShopView;
    private View tvAllCommentView;
    private View tvShareView;
    private View tvTab01View;
    private View tvTab02View;
    private View tvTab03View;
    private View tvTab04View;
    private View llSupKaiView;

    /**
     * Uses the decor view as the root, so ids are searched across the whole window. Call this
     * after setContentView, or every required lookup throws.
     */
    public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The two-argument form lets any root be searched, for example an inflated view. target is
     * declared final because the anonymous listener below captures it.
     */
    public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
        this.target = target;

        // Scratch variable that holds each clickable view through its lookup, cast and listener
        // setup.
        View view;
        // One listener instance serves all thirteen views. ButterKnife's debouncing base ignores a
        // click that comes right after one it has already accepted, so a quick double tap on buy
        // or share reaches onViewClicked once.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself, the only thing onViewClicked gets for telling the
                // thirteen sources apart.
                target.onViewClicked(p0);
            }
        };
        // Banner comes from an outside library; the type check passes only if the layout element
        // is that class or a subclass.
        target.bnDetail = Utils.findRequiredViewAsType(source, R.id.bn_detail, "field 'bnDetail'", Banner.class);
        target.wbDetail = Utils.findRequiredViewAsType(source, R.id.wb_detail, "field 'wbDetail'", WebView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvSellNum = Utils.findRequiredViewAsType(source, R.id.tv_sell_num, "field 'tvSellNum'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // Clickable views take two steps: findRequiredView returns a plain View, then castView
        // checks the type. This lets the same View object be stored both in the activity field and
        // in tvShareView.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(click);
        target.tvC01 = Utils.findRequiredViewAsType(source, R.id.tv_c01, "field 'tvC01'", TextView.class);
        target.tvC02 = Utils.findRequiredViewAsType(source, R.id.tv_c02, "field 'tvC02'", TextView.class);
        // CustomRoundImageView is a project class; if the layout put another view type at this id,
        // binding throws here.
        target.crvShopName = Utils.findRequiredViewAsType(source, R.id.crv_shop_name, "field 'crvShopName'", CustomRoundImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopLook = Utils.findRequiredViewAsType(source, R.id.tv_shop_look, "field 'tvShopLook'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_enter_shop, "field 'tvEnterShop' and method 'onViewClicked'");
        target.tvEnterShop = Utils.castView(view, R.id.tv_enter_shop, "field 'tvEnterShop'", TextView.class);
        tvEnterShopView = view;
        view.setOnClickListener(click);
        target.tvComGood = Utils.findRequiredViewAsType(source, R.id.tv_com_good, "field 'tvComGood'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tvAllComment' and method 'onViewClicked'");
        target.tvAllComment = Utils.castView(view, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
        tvAllCommentView = view;
        view.setOnClickListener(click);
        // Both lists are only looked up here; the activity must give them an adapter and a layout
        // manager before they show anything.
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
        target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
        tvShopView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
        target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
        tvKefuView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        tvBuyView = view;
        view.setOnClickListener(click);
        // cbCollection gets no listener from this binding; only llCollect below is routed to
        // onViewClicked.
        target.cbCollection = Utils.findRequiredViewAsType(source, R.id.cb_collection, "field 'cbCollection'", CheckBox.class);
        target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
        target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        llCollectView = view;
        view.setOnClickListener(click);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        target.headerParent = Utils.findRequiredViewAsType(source, R.id.headerParent, "field 'headerParent'", LinearLayout.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.ideaScrollView = Utils.findRequiredViewAsType(source, R.id.ideaScrollView, "field 'ideaScrollView'", IdeaScrollView.class);
        // layer is bound as a plain View, so any element type at that id passes the cast.
        target.layer = Utils.findRequiredViewAsType(source, R.id.layer, "field 'layer'", View.class);
        target.tvSpecs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tvSpecs'", TextView.class);
        target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
        target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
        target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", LinearLayout.class);
        target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", LinearLayout.class);
        // The four tab views share the same listener as the other clickable views, so tab taps
        // also go through onViewClicked; tvLine01 to tvLine04 are bound below without listeners.
        view = Utils.findRequiredView(source, R.id.tv_tab01, "field 'tvTab01' and method 'onViewClicked'");
        target.tvTab01 = Utils.castView(view, R.id.tv_tab01, "field 'tvTab01'", TextView.class);
        tvTab01View = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.tv_tab02, "field 'tvTab02' and method 'onViewClicked'");
        target.tvTab02 = Utils.castView(view, R.id.tv_tab02, "field 'tvTab02'", TextView.class);
        tvTab02View = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.tv_tab03, "field 'tvTab03' and method 'onViewClicked'");
        target.tvTab03 = Utils.castView(view, R.id.tv_tab03, "field 'tvTab03'", TextView.class);
        tvTab03View = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.tv_tab04, "field 'tvTab04' and method 'onViewClicked'");
        target.tvTab04 = Utils.castView(view, R.id.tv_tab04, "field 'tvTab04'", TextView.class);
        tvTab04View = view;
        view.setOnClickListener(click);
        target.tvLine01 = Utils.findRequiredViewAsType(source, R.id.tv_line01, "field 'tvLine01'", TextView.class);
        target.tvLine02 = Utils.findRequiredViewAsType(source, R.id.tv_line02, "field 'tvLine02'", TextView.class);
        target.tvLine03 = Utils.findRequiredViewAsType(source, R.id.tv_line03, "field 'tvLine03'", TextView.class);
        target.tvLine04 = Utils.findRequiredViewAsType(source, R.id.tv_line04, "field 'tvLine04'", TextView.class);
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.tvSupText = Utils.findRequiredViewAsType(source, R.id.tv_sup_text, "field 'tvSupText'", TextView.class);
        // llSupKai is clickable, while the nearby llSup, llFan and their text and image views are
        // bound as plain fields.
        view = Utils.findRequiredView(source, R.id.ll_sup_kai, "field 'llSupKai' and method 'onViewClicked'");
        target.llSupKai = Utils.castView(view, R.id.ll_sup_kai, "field 'llSupKai'", LinearLayout.class);
        llSupKaiView = view;
        view.setOnClickListener(click);
        target.llFan = Utils.findRequiredViewAsType(source, R.id.ll_fan, "field 'llFan'", LinearLayout.class);
        target.tvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tvFan'", TextView.class);
        // tvSupImg has a text-view prefix but is bound as ImageView; the cast follows the declared
        // class, not the name.
        target.tvSupImg = Utils.findRequiredViewAsType(source, R.id.tv_sup_img, "field 'tvSupImg'", ImageView.class);
        target.tvSupPrice = Utils.findRequiredViewAsType(source, R.id.tv_sup_price, "field 'tvSupPrice'", TextView.class);
        target.llSup = Utils.findRequiredViewAsType(source, R.id.ll_sup, "field 'llSup'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_specs, "field 'rlSpecs' and method 'onViewClicked'");
        target.rlSpecs = Utils.castView(view, R.id.rl_specs, "field 'rlSpecs'", RelativeLayout.class);
        rlSpecsView = view;
        view.setOnClickListener(click);
        // Both back icons are bound without listeners, so any back action on them is set up
        // elsewhere.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivBackBlack = Utils.findRequiredViewAsType(source, R.id.iv_back_black, "field 'ivBackBlack'", ImageView.class);
    }

    /**
     * Nulls every bound field so the activity stops pointing into the view tree. The activity must
     * not use these fields afterwards, or it gets null.
     */
    @Override
    public void unbind() {
        // Copying to a local and clearing this.target before anything else makes a second call
        // throw at the check. Without that check, a second call would throw NullPointerException
        // at llCollectView.setOnClickListener, because the first call already nulled it.
        GoodsInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bnDetail = null;
        target.wbDetail = null;
        target.tvPrice = null;
        target.tvOldPrice = null;
        target.tvSellNum = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvShare = null;
        target.tvC01 = null;
        target.tvC02 = null;
        target.crvShopName = null;
        target.tvShopName = null;
        target.tvShopLook = null;
        target.tvEnterShop = null;
        target.tvComGood = null;
        target.tvAllComment = null;
        target.rvComment = null;
        target.rvRecommend = null;
        target.tvShop = null;
        target.tvKefu = null;
        target.tvBuy = null;
        target.cbCollection = null;
        target.tvCollection = null;
        target.llCollect = null;
        target.tvBtn = null;
        target.headerParent = null;
        target.tvCommentNum = null;
        target.tvComment = null;
        target.ideaScrollView = null;
        target.layer = null;
        target.tvSpecs = null;
        target.one = null;
        target.two = null;
        target.three = null;
        target.four = null;
        target.tvTab01 = null;
        target.tvTab02 = null;
        target.tvTab03 = null;
        target.tvTab04 = null;
        target.tvLine01 = null;
        target.tvLine02 = null;
        target.tvLine03 = null;
        target.tvLine04 = null;
        target.llTab = null;
        target.tvSupText = null;
        target.llSupKai = null;
        target.llFan = null;
        target.tvFan = null;
        target.tvSupImg = null;
        target.tvSupPrice = null;
        target.llSup = null;
        target.rlSpecs = null;
        target.ivBack = null;
        target.ivBackBlack = null;

        // Detaching drops each view's reference to the anonymous listener, which captures the
        // activity; the stored views are then released too.
        llCollectView.setOnClickListener(null);
        llCollectView = null;
        tvEnterShopView.setOnClickListener(null);
        tvEnterShopView = null;
        rlSpecsView.setOnClickListener(null);
        rlSpecsView = null;
        tvKefuView.setOnClickListener(null);
        tvKefuView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        tvShopView.setOnClickListener(null);
        tvShopView = null;
        tvAllCommentView.setOnClickListener(null);
        tvAllCommentView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        tvTab01View.setOnClickListener(null);
        tvTab01View = null;
        tvTab02View.setOnClickListener(null);
        tvTab02View = null;
        tvTab03View.setOnClickListener(null);
        tvTab03View = null;
        tvTab04View.setOnClickListener(null);
        tvTab04View = null;
        llSupKaiView.setOnClickListener(null);
        llSupKaiView = null;
    }
}
