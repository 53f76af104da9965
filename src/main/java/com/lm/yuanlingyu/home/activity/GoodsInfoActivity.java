/*
 * Shows one goods item's detail page: processLogic asks the presenter for data by goods_id and
 * location, and getDataSuccess binds the returned GoodsInfoBean to the banner, web description,
 * prices, shop, comments and recommendations. Scroll progress from IdeaScrollView fades in a
 * four-tab header, and tab taps or section changes keep tabPosition, the tab text colors and the
 * underlines in step. Two bottom layers built with AnyLayer handle sharing (poster paging,
 * mini-program and circle sharing, saving to the gallery) and buying (SKU choice, quantity limits,
 * order confirmation). infoBean, selectedSkus, imgPos, posterUrl and ivPoster are shared between
 * these callbacks, and presenter replies such as collectionSuccess, shareSuccess and
 * getPosterSuccess update that state. A broadcast with action "finish" closes the page.
 */
package com.lm.yuanlingyu.home.activity;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jues.videobanner.Banner;
import com.lm.sjy.titlebar.utils.ScreenUtils;
import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.base.App;
import com.lm.yuanlingyu.bean.PosterBean;
import com.lm.yuanlingyu.bean.ShareBean;
import com.lm.yuanlingyu.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.yuanlingyu.component_base.okgo.HttpApi;
import com.lm.yuanlingyu.component_base.util.utilcode.util.AppUtils;
import com.lm.yuanlingyu.component_base.util.utilcode.util.ClipboardUtils;
import com.lm.yuanlingyu.component_base.util.utilcode.util.EncodeUtils;
import com.lm.yuanlingyu.component_base.util.utilcode.util.ToastUtils;
import com.lm.yuanlingyu.dialog.CustomLoadingDialog;
import com.lm.yuanlingyu.home.adapter.CommentAdapter;
import com.lm.yuanlingyu.home.adapter.GoodsRecommendAdapter;
import com.lm.yuanlingyu.home.bean.GoodsInfoBean;
import com.lm.yuanlingyu.home.mvp.contract.GoodsInfoContract;
import com.lm.yuanlingyu.home.mvp.presenter.GoodsInfoPresenter;
import com.lm.yuanlingyu.util.CustomRoundImageView;
import com.lm.yuanlingyu.util.IdeaScrollView;
import com.lm.yuanlingyu.util.PicturePreview;
import com.lm.yuanlingyu.util.ShareImgUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.bean.Skus;
import com.wuhenzhizao.sku.view.OnSkuListener;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 商品详情
 */
@Route(path = "/home/GoodsInfoActivity")
public class GoodsInfoActivity extends BaseMvpAcitivity<GoodsInfoContract.View, GoodsInfoContract.Presenter> implements GoodsInfoContract.View {

    /**
     * Package-private, with no access modifier, so the generated ARouter injector in the same
     * package can assign it from the "goods_id" extra; the data, collection, share, poster and
     * order requests all send this value.
     */
    String goods_id;
    @BindView(R.id.bn_detail)
    Banner bnDetail;
    @BindView(R.id.wb_detail)
    WebView wbDetail;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_sell_num)
    TextView tvSellNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_c01)
    TextView tvC01;
    @BindView(R.id.tv_c02)
    TextView tvC02;
    @BindView(R.id.crv_shop_name)
    CustomRoundImageView crvShopName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_look)
    TextView tvShopLook;
    @BindView(R.id.tv_enter_shop)
    TextView tvEnterShop;
    @BindView(R.id.tv_com_good)
    TextView tvComGood;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.cb_collection)
    CheckBox cbCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    /**
     * Its measured height is halved and subtracted from each section offset in getDataSuccess, and
     * setImmersionBar and the scroll listener hand it to titleBar.
     */
    @BindView(R.id.headerParent)
    LinearLayout headerParent;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    /**
     * Reports scroll progress as a percentage to the color listener and the current section index
     * to the indicator listener; getDataSuccess gives it the section offsets and the tab taps call
     * setPosition with a section index.
     */
    @BindView(R.id.ideaScrollView)
    IdeaScrollView ideaScrollView;
    @BindView(R.id.layer)
    View layer;

    @BindView(R.id.tv_specs)
    TextView tvSpecs;
    /**
     * Sections one to four are measured in getDataSuccess to build the offsets behind the four
     * tabs; initWidget also keeps them as viewOne to viewFour.
     */
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.two)
    LinearLayout two;
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.four)
    LinearLayout four;

    @BindView(R.id.tv_tab01)
    TextView tvTab01;
    @BindView(R.id.tv_tab02)
    TextView tvTab02;
    @BindView(R.id.tv_tab03)
    TextView tvTab03;
    @BindView(R.id.tv_tab04)
    TextView tvTab04;
    @BindView(R.id.tv_line01)
    TextView tvLine01;
    @BindView(R.id.tv_line02)
    TextView tvLine02;
    @BindView(R.id.tv_line03)
    TextView tvLine03;
    @BindView(R.id.tv_line04)
    TextView tvLine04;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_sup_text)
    TextView tvSupText;
    @BindView(R.id.ll_sup_kai)
    LinearLayout llSupKai;
    @BindView(R.id.ll_fan)
    LinearLayout llFan;
    @BindView(R.id.tv_fan)
    TextView tvFan;
    @BindView(R.id.tv_sup_img)
    ImageView tvSupImg;
    @BindView(R.id.tv_sup_price)
    TextView tvSupPrice;
    @BindView(R.id.ll_sup)
    LinearLayout llSup;
    @BindView(R.id.rl_specs)
    RelativeLayout rlSpecs;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back_black)
    ImageView ivBackBlack;

    private CommentAdapter commentAdapter;
    private GoodsRecommendAdapter recommendAdapter;
    /**
     * Null until getDataSuccess runs; the banner preview, the all-comments link and showBuyNow
     * check it before use.
     */
    private GoodsInfoBean infoBean;
    /**
     * Header progress at the last tab color redraw; it starts at 0, so the first redraw needs a
     * progress of at least 0.1, and setCheck reuses it as the text alpha.
     */
    private float currentPercentage = 0;

    private View viewOne;
    private View viewTwo;
    private View viewThree;
    private View viewFour;
    /**
     * Height of section three as last reported by the global layout listener; it stays 0 until a
     * layout pass happens after getDataSuccess registers the listener.
     */
    int measuredHeight;

    /**
     * Lowered only while onSelectedChanged applies a scroll-driven section change, so a tab branch
     * in onViewClicked that checks it does not call setPosition during that update.
     */
    private boolean isNeedScrollTo = true;
    /**
     * True only while header progress is above 0.3; tab taps are ignored at or below that, when
     * the header alpha is at most 0.3.
     */
    private boolean isGroupClick = false;

    /**
     * Measured height of section four plus 70 density-scaled pixels; the fourth tab compares it
     * with the screen height.
     */
    private int fourHeight = 0;

    /**
     * Scroll offsets of the four sections in tab order, built in getDataSuccess and passed to
     * ideaScrollView.
     */
    private ArrayList<Integer> araryDistance;

    /**
     * SKU chosen in the buy layer; null while the attribute choice is incomplete, which blocks
     * quantity changes and buying when the goods have SKUs.
     */
    private Skus selectedSkus;
    private String merch_id;
    /**
     * Set from is_collection in getDataSuccess and flipped only by collectionSuccess;
     * onViewClicked sends the opposite value to the presenter.
     */
    private int isCollection = 0; //是否收藏 0否 1是

    private String merch_title;

    /**
     * Poster view of the open share layer; set in onShowing and nulled when the layer is closed or
     * shared, so getPosterSuccess only loads into it while it is set.
     */
    private ImageView ivPoster;
    private CustomLoadingDialog loadingDialog;
    /**
     * Index into the share bean's poster_arr of the poster on screen; the arrows stay within 0 to
     * size minus 1 by hiding themselves at the two ends.
     */
    private int imgPos = 0;
    /**
     * URL of the poster on screen; saveImg and shareCircle read it and getPosterSuccess replaces
     * it.
     */
    private String posterUrl = "";

    private int clickId = -1;

    /**
     * Adapters, web view and banner are set up before any data arrives; the tab header then waits
     * hidden for the scroll listeners to drive it, and the "finish" receiver registered here is
     * unregistered in onDestroy.
     */
    @Override
    protected void initWidget() {

        initAdapter();
        initWebView();
        initBanner();

        loadingDialog = new CustomLoadingDialog(this, "加载中");

        Rect outRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);

        // Alpha 0 hides the tab header until the scroll listener raises it.
        llTab.setAlpha(0);

        tvTab01.setTextColor(ContextCompat.getColor(this, R.color.black));

        viewOne = findViewById(R.id.one);
        viewTwo = findViewById(R.id.two);
        viewFour = findViewById(R.id.four);
        viewThree = findViewById(R.id.three);

        araryDistance = new ArrayList<>();

        // Stays registered for the life of the activity, so a broadcast with action "finish"
        // closes this page at any point until onDestroy.
        mBroadCastReceive = new BroadCastReceive();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finish");
        registerReceiver(mBroadCastReceive, intentFilter);

        ideaScrollView.setOnScrollChangedColorListener(new IdeaScrollView.OnScrollChangedColorListener() {
            @Override
            public void onChanged(float percentage) {
                // Progress above 0.9 snaps to full opacity; for example 0.95 gives alpha 1 while
                // 0.5 stays 0.5, and the same value drives both the background color and the view
                // alpha.
                float alpha = percentage > 0.9f ? 1 : percentage;
                int alphaColor = getAlphaColor(alpha);
                llTab.setBackgroundDrawable(new ColorDrawable(alphaColor));
                llTab.setAlpha(alpha);
                setRadioButtonTextColor(percentage);
                // Above 0.3 the header counts as shown: the status bar color switches, ivBackBlack
                // replaces ivBack and tab taps are enabled; at or below it, all four underlines
                // are hidden and taps are ignored again.
                if (percentage > 0.3f) {
                    mImmersionBar.statusBarColor(R.color.color_8989).titleBar(headerParent).init();
                    tvLine01.setVisibility(View.VISIBLE);
                    isGroupClick = true;

                    ivBack.setVisibility(View.GONE);
                    ivBackBlack.setVisibility(View.VISIBLE);

                } else {
                    mImmersionBar.statusBarColor(R.color.color_black_80).titleBar(headerParent).init();

                    ivBack.setVisibility(View.VISIBLE);
                    ivBackBlack.setVisibility(View.GONE);

                    tvLine01.setVisibility(View.INVISIBLE);
                    tvLine02.setVisibility(View.INVISIBLE);
                    tvLine03.setVisibility(View.INVISIBLE);
                    tvLine04.setVisibility(View.INVISIBLE);
                    isGroupClick = false;
                    clickId = -1;
                }
            }

            @Override
            public void onChangedFirstColor(float percentage) {

            }

            @Override
            public void onChangedSecondColor(float percentage) {

            }
        });
        // A scroll into another section sets tabPosition first, so a later tap on that same tab
        // fails the tabPosition check in onViewClicked and does not scroll.
        ideaScrollView.setOnSelectedIndicateChangedListener(new IdeaScrollView.OnSelectedIndicateChangedListener() {
            @Override
            public void onSelectedChanged(int position) {
                isNeedScrollTo = false;
                tabPosition = position;
                setCheck(position);
                setLineVisibility(position, true);
                isNeedScrollTo = true;

            }

            // Reaching the bottom marks the given tab without changing tabPosition, so tabPosition
            // can still name the earlier section.
            @Override
            public void onScroolButtom(int position) {
                setCheck(position);
                setLineVisibility(position, true);
            }
        });


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivBackBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Index 0 to 3 of the tab last chosen by a tap or by onSelectedChanged; onViewClicked skips a
     * tap on the tab it already names.
     */
    private int tabPosition = 0;

    /**
     * Paints the chosen tab black and the other three grey, all with alpha currentPercentage times
     * 255; any position other than 0, 1 or 2 selects tab four. For example at progress 0.6 every
     * tab text gets alpha 153.
     */
    public void setCheck(int position) {
        if (position == 0) {
            tvTab01.setTextColor(getRadioCheckedAlphaColor(currentPercentage));
            tvTab02.setTextColor(getRadioAlphaColor(currentPercentage));
            tvTab03.setTextColor(getRadioAlphaColor(currentPercentage));
            tvTab04.setTextColor(getRadioAlphaColor(currentPercentage));
        } else if (position == 1) {
            tvTab02.setTextColor(getRadioCheckedAlphaColor(currentPercentage));
            tvTab01.setTextColor(getRadioAlphaColor(currentPercentage));
            tvTab03.setTextColor(getRadioAlphaColor(currentPercentage));
            tvTab04.setTextColor(getRadioAlphaColor(currentPercentage));
        } else if (position == 2) {
            tvTab03.setTextColor(getRadioCheckedAlphaColor(currentPercentage));
            tvTab01.setTextColor(getRadioAlphaColor(currentPercentage));
            tvTab02.setTextColor(getRadioAlphaColor(currentPercentage));
            tvTab04.setTextColor(getRadioAlphaColor(currentPercentage));
        } else {
            tvTab04.setTextColor(getRadioCheckedAlphaColor(currentPercentage));
            tvTab01.setTextColor(getRadioAlphaColor(currentPercentage));
            tvTab02.setTextColor(getRadioAlphaColor(currentPercentage));
            tvTab03.setTextColor(getRadioAlphaColor(currentPercentage));

        }
    }


    /**
     * Loads the page data once; the presenter's reply arrives in getDataSuccess. Longitude and
     * latitude come from the app model and goods_id is the extra filled by the ARouter injector.
     */
    @Override
    protected void processLogic() {

        // 获取数据
        mPresenter.getData(App.getModel().getLongitude(),App.getModel().getLatitude(), goods_id);

    }


    /**
     * When headerParent is null only the status bar color is set; otherwise titleBar also gets
     * headerParent, as the scroll listener does later.
     */
    @Override
    protected void setImmersionBar() {
        if (headerParent != null) {
            mImmersionBar.statusBarColor(R.color.color_black_80).titleBar(headerParent).init();
        } else {
            mImmersionBar.statusBarColor(R.color.color_black_80).init();
        }
    }

    /**
     * Called from initWidget; getDataSuccess later loads the HTML description into this same view
     * with these settings.
     */
    public void initWebView() {
        //使其支持JavaScript
        wbDetail.getSettings().setJavaScriptEnabled(true);
        //支持通过JS打开新窗口
        wbDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 默认缓存模式
        wbDetail.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启DOM存储
        wbDetail.getSettings().setDomStorageEnabled(true);
        // 支持viewport属性
        wbDetail.getSettings().setUseWideViewPort(true);
        // 缩放至屏幕的大小
        wbDetail.getSettings().setLoadWithOverviewMode(true);
        //隐藏缩放工具。
        wbDetail.getSettings().setBuiltInZoomControls(false);
        //设置WebView渲染的优先级
        wbDetail.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //启用定位
        wbDetail.getSettings().setGeolocationEnabled(true);
        //开启 本地文件读取
        wbDetail.getSettings().setAllowFileAccess(true);
        //不保存密码
        wbDetail.getSettings().setSavePassword(false);
    }

    /**
     * The banner is started before it has any images; getDataSuccess supplies them with
     * dataChange, and onStart starts it again whenever the page becomes visible.
     */
    private void initBanner() {
        bnDetail.setImgDelyed(2500);
        bnDetail.startBanner();

        bnDetail.setOnSlideListener(new Banner.PageSlideListener() {
            @Override
            public void onPageScrolled() {
                bnDetail.getVidoeListener().video();
            }
        });
        // Tapping the banner opens a preview of the goods image list, but only once getDataSuccess
        // has stored infoBean.
        bnDetail.setOnClickListener(view -> {
            if (infoBean != null) {
                PicturePreview.preview(GoodsInfoActivity.this, infoBean.getImg());
            }
        });
    }

    /**
     * Light grey with alpha from a 0 to 1 fraction; the cast truncates, so 0.5 gives alpha 127 and
     * 1 gives 255.
     */
    public int getAlphaColor(float currentPercentage) {
        return Color.argb((int) (currentPercentage * 255), 242, 242, 242);
    }

    /**
     * Tab colours are redrawn only when the percentage has moved by at least 0.1 since the last
     * redraw. Each redraw highlights the first tab and stores the percentage that setCheck later
     * uses.
     */
    public void setRadioButtonTextColor(float currentPercentage) {
        // this.currentPercentage holds the value from the last redraw, not the last call; for
        // example from 0.2, a call with 0.25 (delta 0.05) changes nothing and a call with 0.32
        // redraws and stores 0.32.
        float delta = Math.abs(currentPercentage - this.currentPercentage);

        if (delta >= 0.1f) {
            tvTab01.setTextColor(getRadioCheckedAlphaColor(currentPercentage));
            tvTab02.setTextColor(getRadioAlphaColor(currentPercentage));
            tvTab03.setTextColor(getRadioAlphaColor(currentPercentage));
            tvTab04.setTextColor(getRadioAlphaColor(currentPercentage));
            tvLine01.setVisibility(View.VISIBLE);

            this.currentPercentage = currentPercentage;
        }
    }

    /**
     * Shows the underline of one tab and hides the other three; any position other than 0, 1 or 2
     * means tab four. neeaHeight only matters for tab one: the tab taps in onViewClicked pass
     * false, which hides its underline too, while the scroll callbacks pass true.
     */
    public void setLineVisibility(int position, boolean neeaHeight) {

        if (position == 0) {
            if (neeaHeight) {
                tvLine01.setVisibility(View.VISIBLE);
            } else {
                tvLine01.setVisibility(View.INVISIBLE);
            }
            tvLine02.setVisibility(View.INVISIBLE);
            tvLine03.setVisibility(View.INVISIBLE);
            tvLine04.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            tvLine02.setVisibility(View.VISIBLE);
            tvLine01.setVisibility(View.INVISIBLE);
            tvLine03.setVisibility(View.INVISIBLE);
            tvLine04.setVisibility(View.INVISIBLE);
        } else if (position == 2) {
            tvLine03.setVisibility(View.VISIBLE);
            tvLine02.setVisibility(View.INVISIBLE);
            tvLine01.setVisibility(View.INVISIBLE);
            tvLine04.setVisibility(View.INVISIBLE);
        } else {
            tvLine04.setVisibility(View.VISIBLE);
            tvLine02.setVisibility(View.INVISIBLE);
            tvLine03.setVisibility(View.INVISIBLE);
            tvLine01.setVisibility(View.INVISIBLE);

        }

    }


    /**
     * Measures with UNSPECIFIED in both directions, so the result is the height the view asks for
     * with no parent limit, not its laid-out height; a null view gives the fixed fallback 50.
     */
    public int getMeasureHeight(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (view != null) {
            view.measure(w, h);
            return view.getMeasuredHeight();
        }
        return 50;

    }

    /**
     * Copies the view's measured height into measuredHeight after each global layout of its tree;
     * the listener stays registered, so later layouts keep updating the value that the delayed
     * offset in getDataSuccess reads.
     */
    public void listenMeasuredHeight(View view) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        measuredHeight =
                                view.getMeasuredHeight();

                    }
                });
    }

    /**
     * Black with the same alpha rule as getAlphaColor, used for the chosen tab text.
     */
    public int getRadioCheckedAlphaColor(float currentPercentage) {
        return Color.argb((int) (currentPercentage * 255), 0, 0, 0);
    }

    /**
     * Grey 102, 102, 102 with that alpha, used for the other tab texts.
     */
    public int getRadioAlphaColor(float currentPercentage) {
        return Color.argb((int) (currentPercentage * 255), 102, 102, 102);
    }

    /**
     * Restarts the banner whenever the page becomes visible; onStop releases videos but does not
     * stop the banner itself.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (bnDetail != null) {
            bnDetail.startBanner();
        }
    }

    /**
     * Releases all Jzvd players, stopping any banner video while the page is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        JzvdStd.releaseAllVideos();
    }

    /**
     * Closes the loading dialog left showing by a share button or a pending share request when the
     * page is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Both lists start empty and are filled by getDataSuccess; nested scrolling and focus are
     * turned off so the lists scroll with the outer IdeaScrollView and do not take focus.
     */
    public void initAdapter() {
        recommendAdapter = new GoodsRecommendAdapter(new ArrayList<>());
        rvRecommend.setLayoutManager(new LinearLayoutManager(this));
        rvRecommend.setAdapter(recommendAdapter);
        rvRecommend.setNestedScrollingEnabled(false);
        rvRecommend.setFocusableInTouchMode(false);
        rvRecommend.setFocusable(false);
        rvRecommend.setHasFixedSize(true);

        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A recommended item opens another instance of this page through the same route,
                // with that item's id as the goods_id extra.
                GoodsInfoBean.RecommendBean recommendBean = (GoodsInfoBean.RecommendBean) adapter.getData().get(position);
                ARouter.getInstance().build("/home/GoodsInfoActivity").withString("goods_id", recommendBean.getId()).navigation();
            }
        });

        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child view tap goes to the item's shop; without an access token the login page
                // opens instead.
                GoodsInfoBean.RecommendBean recommendBean = (GoodsInfoBean.RecommendBean) adapter.getData().get(position);
                if (TextUtils.isEmpty(App.getModel().getAccess_token())) {
                    ARouter.getInstance().build("/entrance/LoginActivity").navigation();
                } else {
                    ARouter.getInstance().build("/home/ShopActivity").withString("merch_id", recommendBean.getMerch_id()).navigation();
                }
            }
        });

        commentAdapter = new CommentAdapter(new ArrayList<>());
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setFocusableInTouchMode(false);
        rvComment.setFocusable(false);
        rvComment.setHasFixedSize(true);
        rvComment.setAdapter(commentAdapter);
    }

    @Override
    public GoodsInfoContract.Presenter createPresenter() {
        return new GoodsInfoPresenter();
    }

    /**
     * Binds the returned goods to the views and then builds the section offsets for
     * IdeaScrollView; three offsets are appended now and the fourth after 1000 ms.
     */
    @Override
    public void getDataSuccess(GoodsInfoBean infoBean) {
        this.infoBean = infoBean;

        // 设置主图
        try {

            // A failure inside the banner's dataChange is caught and printed, so the rest of the
            // page still binds.
            bnDetail.dataChange(infoBean.getImg());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty or null content leaves the web view as it is; otherwise the HTML is loaded with no
        // base URL as UTF-8.
        if (!TextUtils.isEmpty(infoBean.getContent())) {
            wbDetail.loadDataWithBaseURL(null, infoBean.getContent(), "text/html", "UTF-8", null);
        }

        tvSupText.setText(infoBean.getDiscounts_str());

        tvPrice.setText(infoBean.getPrice());
        // The original price is built as HTML with strikethrough and grey font, then decoded with
        // htmlDecode into styled text for tvOldPrice.
        String html = "<s><font color='#999999'>" + getResources().getString(R.string.yuanjia) + "¥" + infoBean.getOriginal_price() + "</font></s>";
        tvOldPrice.setText(EncodeUtils.htmlDecode(html));
        tvSupPrice.setText("¥" + infoBean.getVip_price());
        tvFan.setText(getResources().getString(R.string.fan) + infoBean.getCoin() + getResources().getString(R.string.dongjiejinquan));
        tvSellNum.setText(getResources().getString(R.string.yishou) + ":" + infoBean.getSales_show() + infoBean.getUnit());
        tvTitle.setText(infoBean.getTitle());
        tvBtn.setText(infoBean.getBtn_title());
        // is_collection 0 means not collected; any other value counts as collected and sets
        // isCollection to 1.
        if (infoBean.getIs_collection() == 0) {
            isCollection = 0;
            cbCollection.setChecked(false);
        } else {
            isCollection = 1;
            cbCollection.setChecked(true);
        }
        tvDesc.setText(infoBean.getDescription());
        tvShare.setText(infoBean.getCommission_str());

        // merch_id is kept for goShop, which opens the shop by this id.
        merch_id = infoBean.getMerch_id();
        merch_title = infoBean.getMerch_title();

        tvShopName.setText(infoBean.getMerch_title());
        Glide.with(this).load(infoBean.getMerch_logo()).into(crvShopName);
        tvShopLook.setText(infoBean.getMerch_views() + getResources().getString(R.string.hint2));
        tvComGood.setText(getResources().getString(R.string.haopinglv) + infoBean.getComment_rate());
        tvComment.setText(infoBean.getComment_nums());

        // Empty lists leave the adapters' initial empty data in place; a null list from
        // getComment_data or getRecommend would throw here.
        if (infoBean.getComment_data().size() > 0) {
            commentAdapter.setNewData(infoBean.getComment_data());
            commentAdapter.notifyDataSetChanged();
        }
        if (infoBean.getRecommend().size() > 0) {
            recommendAdapter.setNewData(infoBean.getRecommend());
            recommendAdapter.notifyDataSetChanged();
        }

        // Section three's height is read later through measuredHeight, because the listener fills
        // it only after the next layout pass.
        listenMeasuredHeight(viewThree);

        // Offsets are in tab order and shifted up by half the header height. Example: sections one
        // and two measuring 600 and 400 with a 100 high header give 0, 550 and 950 now, and 950
        // plus section three's height after the delay.
        araryDistance.add(0);
        araryDistance.add(getMeasureHeight(viewOne) - (getMeasureHeight(headerParent) / 2));
        araryDistance.add(getMeasureHeight(viewOne) + getMeasureHeight(viewTwo) - (getMeasureHeight(headerParent) / 2));

        // 第三块的高度在布局完成后才能取到，延时计算最后一个位置
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Appended to araryDistance, which was handed to setArrayDistance before this
                // runs; if the 1000 ms pass before section three has been laid out, measuredHeight
                // is still 0 and the offset equals the third one.
                araryDistance.add(getMeasureHeight(viewOne) + getMeasureHeight(viewTwo) + measuredHeight - (getMeasureHeight(headerParent) / 2));
            }
        }, 1000);

        // 70 scaled by screen density, for example 210 pixels at density 3, is added to section
        // four's height to give fourHeight.
        float spece = ScreenUtils.density(this) * 70;
        fourHeight = getMeasureHeight(viewFour) + (int) spece;

        ideaScrollView.setArrayDistance(araryDistance);
    }

    BroadCastReceive mBroadCastReceive;

    /**
     * Flips the local state and checkbox after the server accepts the toggle sent from
     * onViewClicked; the toast depends on the state before the flip, hint3 when it was 0 and hint4
     * when it was 1.
     */
    @Override
    public void collectionSuccess() {
        if (isCollection == 0) {
            showToast(getResources().getString(R.string.hint3));
            isCollection = 1;
            cbCollection.setChecked(true);
        } else {
            showToast(getResources().getString(R.string.hint4));
            isCollection = 0;
            cbCollection.setChecked(false);
        }
    }

    /**
     * Reply to the share request from the tv_share tap, which showed the loading dialog; the
     * dialog is closed before the share layer opens.
     */
    @Override
    public void shareSuccess(ShareBean shareBean) {
        loadingDialog.dismiss();
        share(shareBean);
    }

    /**
     * On failure only the dialog is closed and no layer opens.
     */
    @Override
    public void shareError() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reply to an arrow tap in the share layer; posterUrl takes the new poster in any case so
     * saving uses it, while the image only loads while a layer holds ivPoster.
     */
    @Override
    public void getPosterSuccess(PosterBean posterBean) {
        posterUrl = posterBean.getPoster();
        if (ivPoster != null) {
            Glide.with(this).load(posterUrl).into(ivPoster);
        }
    }

    /**
     * Opens the bottom share layer for one ShareBean; its handlers share imgPos, ivPoster and
     * posterUrl with getPosterSuccess, and the close button and both share buttons reset them to
     * 0, null and empty as they dismiss the layer.
     */
    public void share(ShareBean bean) {
        AnyLayer.with(this)
                .contentView(R.layout.pop_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View view) {
                        return AnimHelper.createBottomInAnim(view);
                    }

                    @Override
                    public Animator outAnim(View view) {
                        return AnimHelper.createBottomOutAnim(view);
                    }
                })
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        TextView tvText = (TextView) anyLayer.getView(R.id.tv_text);
                        ivPoster = (ImageView) anyLayer.getView(R.id.iv_img);
                        ImageView ivLeft = (ImageView) anyLayer.getView(R.id.iv_left);
                        ImageView ivRight = (ImageView) anyLayer.getView(R.id.iv_right);
                        tvText.setText(bean.getShare_text());
                        // Each layer starts at the first poster, however the last one was closed.
                        imgPos = 0;
                        posterUrl = bean.getPoster();
                        Glide.with(GoodsInfoActivity.this).load(posterUrl).into(ivPoster);

                        // The right arrow shows only when there is more than one poster.
                        if (bean.getPoster_arr().size() > 1) {
                            ivRight.setVisibility(View.VISIBLE);
                        } else {
                            ivRight.setVisibility(View.INVISIBLE);
                        }

                        ivRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Example with three posters: from 0 the right arrow moves to 1
                                // and shows the left arrow, then to 2, which equals size minus 1
                                // and hides the right arrow. Each step asks the presenter for that
                                // poster, answered in getPosterSuccess.
                                imgPos++;
                                ivLeft.setVisibility(View.VISIBLE);
                                if (imgPos == bean.getPoster_arr().size() - 1) {
                                    ivRight.setVisibility(View.INVISIBLE);
                                }

                                mPresenter.getPoster(goods_id, bean.getPoster_arr().get(imgPos).getPoster_id());

                            }
                        });

                        ivLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Going back to index 0 hides the left arrow, and any step left
                                // makes the right arrow visible again.
                                imgPos--;
                                if (imgPos == 0) {
                                    ivLeft.setVisibility(View.INVISIBLE);
                                }
                                ivRight.setVisibility(View.VISIBLE);

                                mPresenter.getPoster(goods_id, bean.getPoster_arr().get(imgPos).getPoster_id());
                            }
                        });


                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.tv_text, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        // Tapping the share text copies it to the clipboard and confirms with a
                        // short toast.
                        ClipboardUtils.copyText(bean.getShare_text());
                        ToastUtils.showShort(getResources().getString(R.string.hint5));
                    }
                })
                .onClick(R.id.tv_share01, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {

                        // Both share buttons first check that the WeChat package is installed; if
                        // not they show hint6 and the layer stays open.
                        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                            Toast.makeText(GoodsInfoActivity.this, getResources().getString(R.string.hint6), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        shareMINApp(bean);
                        anyLayer.dismiss();

                        imgPos = 0;
                        ivPoster = null;
                        posterUrl = "";

                        // The loading dialog shown after handing off is closed by onPause once the
                        // page is paused.
                        loadingDialog.show();
                    }
                })
                .onClick(R.id.tv_share02, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {

                        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                            Toast.makeText(GoodsInfoActivity.this, getResources().getString(R.string.hint6), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // shareCircle reads posterUrl, so it has to run before the reset below
                        // clears it.
                        shareCircle(bean);
                        anyLayer.dismiss();

                        imgPos = 0;
                        ivPoster = null;
                        posterUrl = "";

                        loadingDialog.show();

                    }
                })
                .onClick(R.id.tv_share03, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        // Saves the poster on screen, which may be one fetched by the arrows; the
                        // layer stays open.
                        saveImg(posterUrl);
                    }
                })
                .onClick(R.id.ll_close, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        imgPos = 0;
                        ivPoster = null;
                        posterUrl = "";
                        anyLayer.dismiss();
                    }
                })
                .show();


    }

    private void saveImg(String url) {
        // Glide's submit().get() blocks, so the download runs on a new thread and the toast is
        // posted back to the UI thread. A failed download or save shows hint8.
        new Thread(() -> {
            try {
                // submit(800, 1600) asks Glide for a bitmap sized to that target, and get() waits
                // for it on this background thread.
                Bitmap bitmap = Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .submit(800, 1600)
                        .get();
                // Inserted into the device gallery with the current time in milliseconds as its
                // title; any exception here skips the success toast and lands in the catch below.
                MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, System.currentTimeMillis() + "", "description");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null){
                            ToastUtils.showShort(getResources().getString(R.string.hint7));
                        }else {
                            ToastUtils.showShort(getResources().getString(R.string.hint8));
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> ToastUtils.showShort(getResources().getString(R.string.hint8)));
            }
        }).start();
    }

    /**
     * Sends posterUrl with 1 to ShareImgUtils, so the poster shared is the one on screen when the
     * button is tapped.
     */
    public void shareCircle(ShareBean bean) {
        ShareImgUtils.getShareSuccess(posterUrl, 1);
    }

    /**
     * Builds a WeChat mini-program card for a chat session: web page URL from HttpApi.BASEURL2,
     * mini program id and type from the app model, page path and title from the bean. mini_type
     * has to parse as an int, otherwise Integer.parseInt throws NumberFormatException before
     * anything is sent.
     */
    public void shareMINApp(ShareBean bean) {
        WXMiniProgramObject mini = new WXMiniProgramObject();
        mini.webpageUrl = HttpApi.BASEURL2;
        mini.userName = App.getModel().getMini_ghid();
        mini.path = bean.getPath();
        mini.miniprogramType = Integer.parseInt(App.getModel().getMini_type());
        WXMediaMessage msg = new WXMediaMessage(mini);
        msg.title = bean.getShare_text();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is made distinct per request with the current time in milliseconds.
        req.transaction = "mini" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").sendReq(req);
    }

    /**
     * Opens the bottom buy layer, reached from the buy button and the specs row. Goods with SKUs
     * need a full attribute choice before quantity or buying works; goods without SKUs use
     * def_skus and its stock.
     */
    public void showBuyNow() {
        // The layer needs the goods, so a tap before getDataSuccess opens nothing.
        if (infoBean == null) {
            return;
        }
        AnyLayer.with(this)
                .contentView(R.layout.pop_buy_now)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View view) {
                        return AnimHelper.createBottomInAnim(view);
                    }

                    @Override
                    public Animator outAnim(View view) {
                        return AnimHelper.createBottomOutAnim(view);
                    }
                })
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        SkuSelectScrollView rvSpecs = (SkuSelectScrollView) anyLayer.getView(R.id.recyclerView);
                        TextView tvSpecs = (TextView) anyLayer.getView(R.id.tv_specs);
                        TextView tvName = (TextView) anyLayer.getView(R.id.tv_name);
                        TextView tvPrice = (TextView) anyLayer.getView(R.id.tv_price);
                        TextView tvNum = (TextView) anyLayer.getView(R.id.tv_num);
                        ImageView ivMinus = (ImageView) anyLayer.getView(R.id.iv_minus);
                        ImageView ivAdd = (ImageView) anyLayer.getView(R.id.iv_add);
                        CustomRoundImageView img = (CustomRoundImageView) anyLayer.getView(R.id.crv_img);

                        // infoBean is set, as showBuyNow checks. This layer and its handlers also
                        // need getDef_skus to be non-null.
                        tvName.setText(infoBean.getDef_skus().getTitle());

                        // 选取库存大于0的默认项
                        if (infoBean.getSkus().size() > 0) {
                            rvSpecs.setSkusList(infoBean.getSkus());
                            // Default choice is the SKU matching def_skus, or index 0 when none
                            // matches; if that one has no stock, the first SKU with stock replaces
                            // it, and with no stock anywhere it stays. Example: def_skus is A with
                            // stock 0 and B has 5, so B is selected.
                            int tmp = 0;
                            for (int i = 0; i < infoBean.getSkus().size(); i++) {
                                if (infoBean.getSkus().get(i).getSku().equals(infoBean.getDef_skus().getSku())) {
                                    tmp = i;
                                    break;
                                }
                            }
                            if (infoBean.getSkus().get(tmp).getStock() <= 0) {
                                for (int i = 0; i < infoBean.getSkus().size(); i++) {
                                    if (infoBean.getSkus().get(i).getStock() > 0) {
                                        tmp = i;
                                        break;
                                    }
                                }
                            }

                            selectedSkus = infoBean.getSkus().get(tmp);
                            rvSpecs.setSelectedSku(selectedSkus);
                            // 默认属性
                            List<SkuAttribute> attributes = selectedSkus.getAttributes();
                            // Attribute values are joined with the ideographic comma, so values
                            // red and XL give red、XL after the yixuan label.
                            StringBuilder s = new StringBuilder();
                            for (int i = 0; i < attributes.size(); i++) {
                                if (i != 0) {
                                    s.append("、");
                                }
                                s.append(attributes.get(i).getValue());
                            }
                            tvSpecs.setText(getResources().getString(R.string.yixuan) + ":" + s.toString());

                            Glide.with(GoodsInfoActivity.this).load(selectedSkus.getThumb()).into(img);
                            tvPrice.setText(selectedSkus.getPrice());

                            // A full combination is stored in selectedSkus and shows its own image
                            // and price; an unselect or a partial choice falls back to def_skus's
                            // image and price and names the first unchosen attribute. Each of the
                            // three callbacks resets the quantity to 1.
                            rvSpecs.setListener(new OnSkuListener() {
                                @Override
                                public void onSkuSelected(Skus skus) {
                                    selectedSkus = skus;
                                    // 已选属性
                                    List<SkuAttribute> attributes = selectedSkus.getAttributes();
                                    StringBuilder s = new StringBuilder();
                                    for (int i = 0; i < attributes.size(); i++) {
                                        if (i != 0) {
                                            s.append("、");
                                        }
                                        s.append(attributes.get(i).getValue());
                                    }
                                    tvSpecs.setText(getResources().getString(R.string.yixuan) + ":" + s.toString());

                                    Glide.with(GoodsInfoActivity.this).load(selectedSkus.getThumb()).into(img);
                                    tvPrice.setText(selectedSkus.getPrice());
                                    tvNum.setText(String.valueOf(1));
                                }

                                @Override
                                public void onUnselected(SkuAttribute skuAttribute) {
                                    // A null selectedSkus is what the quantity buttons and the buy
                                    // button check, blocking them until a full choice is made.
                                    selectedSkus = null;

                                    String name = rvSpecs.getFirstUnelectedAttributeName();
                                    tvSpecs.setText(getResources().getString(R.string.qingxuanze) + ":" + name);

                                    Glide.with(GoodsInfoActivity.this).load(infoBean.getDef_skus().getThumb()).into(img);
                                    tvPrice.setText(String.valueOf(infoBean.getDef_skus().getPrice()));
                                    tvNum.setText(String.valueOf(1));
                                }

                                @Override
                                public void onSelect(SkuAttribute skuAttribute) {
                                    String name = rvSpecs.getFirstUnelectedAttributeName();
                                    tvSpecs.setText(getResources().getString(R.string.qingxuanze) + "：" + name);

                                    Glide.with(GoodsInfoActivity.this).load(infoBean.getDef_skus().getThumb()).into(img);
                                    tvPrice.setText(String.valueOf(infoBean.getDef_skus().getPrice()));
                                    tvNum.setText(String.valueOf(1));
                                }
                            });
                        } else {
                            // Without SKUs the layer shows def_skus; the quantity starts at 1 when
                            // it has stock, and at 0 with the hint9 text when it does not.
                            Glide.with(GoodsInfoActivity.this).load(infoBean.getDef_skus().getThumb()).into(img);
                            tvPrice.setText(infoBean.getDef_skus().getPrice());
                            tvSpecs.setText(infoBean.getDef_skus().getSpec_title());
                            if (infoBean.getDef_skus().getStock() > 0) {
                                tvNum.setText("1");
                            } else {
                                tvNum.setText("0");
                                tvSpecs.setText(getResources().getString(R.string.hint9));
                            }

                        }

                        // The decrement is computed first and checked afterwards, and the text
                        // changes only when every check passes. Example: with min_buy 2 and
                        // quantity 2, num becomes 1, which is below 2, so hint10 is shown and the
                        // text stays 2.
                        ivMinus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int num = Integer.parseInt(tvNum.getText().toString().trim());
                                num--;

                                if (infoBean.getSkus().size() > 0) {
                                    if (selectedSkus == null) {
                                        showToast(getResources().getString(R.string.qingxuanze) + rvSpecs.getFirstUnelectedAttributeName());
                                        return;
                                    }

                                    if (selectedSkus.getStock() <= 0) {
                                        showToast(getResources().getString(R.string.hint9));
                                        return;
                                    }
                                } else if (infoBean.getDef_skus().getStock() <= 0) {
                                    showToast(getResources().getString(R.string.hint9));
                                    return;
                                }

                                if (num < infoBean.getMin_buy()) {
                                    showToast(getResources().getString(R.string.hint10) + infoBean.getMin_buy() + infoBean.getUnit());
                                    return;
                                }

                                tvNum.setText(String.valueOf(num));


                            }
                        });

                        // Checks run in order: attribute choice, max_buy when it is not 0, then
                        // stock. Example: max_buy 3 and quantity 3 give num 4, above 3, so hint11
                        // shows and the text stays 3; max_buy 0 means no cap.
                        ivAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int num = Integer.parseInt(tvNum.getText().toString().trim());
                                num++;

                                if (infoBean.getSkus().size() > 0) {

                                    if (selectedSkus == null) {
                                        showToast(getResources().getString(R.string.qingxuanze) + rvSpecs.getFirstUnelectedAttributeName());
                                        return;
                                    }

                                    if (infoBean.getMax_buy() != 0) {
                                        if (num > infoBean.getMax_buy()) {
                                            showToast(getResources().getString(R.string.hint11) + infoBean.getMax_buy() + infoBean.getUnit());
                                            return;
                                        }
                                    }

                                    if (num > selectedSkus.getStock()) {
                                        showToast(getResources().getString(R.string.hint9));
                                        return;
                                    }
                                    tvNum.setText(String.valueOf(num));
                                } else {

                                    // Out of stock without SKUs forces the quantity back to 0.
                                    if (infoBean.getDef_skus().getStock() <= 0) {
                                        showToast(getResources().getString(R.string.hint9));
                                        tvNum.setText(String.valueOf(0));
                                        return;
                                    }

                                    if (infoBean.getMax_buy() != 0) {
                                        if (num > infoBean.getMax_buy()) {
                                            showToast(getResources().getString(R.string.hint11) + infoBean.getMax_buy() + getResources().getString(R.string.jian));
                                            return;
                                        }
                                    }

                                    if (num > infoBean.getDef_skus().getStock()) {
                                        showToast(getResources().getString(R.string.hint9));
                                        return;
                                    }
                                    tvNum.setText(String.valueOf(num));
                                }


                            }
                        });


                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.tv_buy, new LayerManager.OnLayerClickListener() {
                    // Login is checked before the SKU and stock checks. The order page opens with
                    // request code 1004, the quantity text as num, and the sku extra only when the
                    // goods have SKUs.
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        TextView tvNum = (TextView) anyLayer.getView(R.id.tv_num);
                        String num = tvNum.getText().toString().trim();

                        if (TextUtils.isEmpty(App.getModel().getAccess_token())) {
                            ARouter.getInstance().build("/entrance/LoginActivity").navigation();
                            return;
                        }

                        if (infoBean.getSkus().size() > 0) {
                            if (selectedSkus == null) {
                                showToast(getResources().getString(R.string.hint12));
                                return;
                            }
                            ARouter.getInstance().build("/home/OrderConfirmActivity").withString("goods_id", goods_id).withString("sku", selectedSkus.getSku()).withString("num", num).navigation(GoodsInfoActivity.this, 1004);
                        } else {
                            if (infoBean.getDef_skus().getStock() <= 0) {
                                showToast(getResources().getString(R.string.hint9));
                                return;
                            }
                            ARouter.getInstance().build("/home/OrderConfirmActivity").withString("goods_id", goods_id).withString("num", num).navigation(GoodsInfoActivity.this, 1004);
                        }

                        // The layer is dismissed 500 ms after navigation has been started, on the
                        // main thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                anyLayer.dismiss();
                            }
                        }, 500);

                    }
                })
                .onClick(R.id.iv_close, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                    }
                })
                .show();
    }

    /**
     * Bottom bar, shop, comment, share and tab taps all come through this ButterKnife handler. Tab
     * taps act only when the header is shown (isGroupClick), the tab is not already current and no
     * scroll-driven update is running.
     */
    @OnClick({R.id.ll_collect, R.id.tv_enter_shop,R.id.rl_specs, R.id.tv_kefu, R.id.tv_buy, R.id.tv_shop, R.id.tv_all_comment, R.id.tv_share, R.id.tv_tab01, R.id.tv_tab02, R.id.tv_tab03, R.id.tv_tab04,  R.id.ll_sup_kai})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_collect:
                // Sends 1 to collect when not collected and 0 to remove; the local state changes
                // only in collectionSuccess.
                if (isCollection == 0) {
                    mPresenter.collection(goods_id,1);
                } else {
                    mPresenter.collection(goods_id,0);
                }
                break;

            case R.id.tv_enter_shop:
                goShop();
                break;

            case R.id.tv_buy:
                showBuyNow();
                break;

            case R.id.rl_specs:
                showBuyNow();
                break;

            case R.id.tv_kefu:

                // Opens the mini program only when the WeChat package is installed; otherwise it
                // shows hint6.
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    ToastUtils.showShort(getResources().getString(R.string.hint6));
                    return;
                }

                toWeChat();
                break;

            case R.id.tv_shop:
                goShop();

                break;
            case R.id.tv_all_comment:
                // The comment page needs the rate and count from infoBean, so a tap before data
                // arrives does nothing.
                if (infoBean == null) {
                    break;
                }
                ARouter.getInstance().build("/home/AllCommentActivity").withString("goods_id", goods_id).withString("com_good", infoBean.getComment_rate()).withString("com_num", infoBean.getComment_nums()).navigation();
                break;

            case R.id.tv_share:

                // The dialog stays until shareSuccess or shareError closes it, or until onPause.
                loadingDialog.show();
                mPresenter.share(goods_id, 2);
                break;

            case R.id.tv_tab01:


                if (isGroupClick
                        && tabPosition != 0
                        && isNeedScrollTo) {
                    tabPosition = 0;
                    ideaScrollView.setPosition(0);
                    setLineVisibility(tabPosition, false);
                    setCheck(tabPosition);
                }
                break;
            case R.id.tv_tab02:
                if (isGroupClick
                        && tabPosition != 1
                        && isNeedScrollTo) {
                    tabPosition = 1;
                    ideaScrollView.setPosition(1);
                    setLineVisibility(tabPosition, false);
                    setCheck(tabPosition);
                    // setCheck has just painted with alpha from currentPercentage; these lines
                    // repaint the background and all four texts with opaque colors, so the chosen
                    // tab ends up fully black.
                    llTab.setBackgroundColor(ContextCompat.getColor(this, R.color.f2));

                    tvTab02.setTextColor(ContextCompat.getColor(this, R.color.black));
                    tvTab01.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                    tvTab03.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                    tvTab04.setTextColor(ContextCompat.getColor(this, R.color.color_666666));

                }
                break;
            case R.id.tv_tab03:
                if (isGroupClick
                        && tabPosition != 2
                        && isNeedScrollTo
                ) {
                    tabPosition = 2;
                    ideaScrollView.setPosition(2);
                    setLineVisibility(tabPosition, false);
                    setCheck(tabPosition);
                    llTab.setBackgroundColor(ContextCompat.getColor(this, R.color.f2));

                    tvTab03.setTextColor(ContextCompat.getColor(this, R.color.black));
                    tvTab01.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                    tvTab02.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                    tvTab04.setTextColor(ContextCompat.getColor(this, R.color.color_666666));

                }
                break;
            case R.id.tv_tab04:
                if (isGroupClick
                        && tabPosition != 3
                        && isNeedScrollTo) {
                    tabPosition = 3;
                    ideaScrollView.setPosition(3);
                    setLineVisibility(tabPosition, false);
                    setCheck(tabPosition);
                    // Example: a 1920 pixel screen and fourHeight 1500 leave 420, above 200.
                    // performClick runs the click handling again, where tabPosition is already 3,
                    // so any nested call skips this branch.
                    int screenHeight = ScreenUtils.getScreenHeight(this);
                    int value = screenHeight - fourHeight;
                    if (value > 200) {
                        tvTab04.performClick();
                    }
                    llTab.setBackgroundColor(ContextCompat.getColor(this, R.color.f2));

                    tvTab04.setTextColor(ContextCompat.getColor(this, R.color.black));
                    tvTab01.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                    tvTab03.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                    tvTab02.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                }

                break;
            case R.id.ll_sup_kai:
                // Opening the VIP page requires an access token; without one the login page opens.
                if (TextUtils.isEmpty(App.getModel().getAccess_token())) {
                    ARouter.getInstance().build("/entrance/LoginActivity").navigation();
                } else {
                    ARouter.getInstance().build("/home/OpenVipActivity").navigation();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Launches the mini program configured in the app model, with no data from this goods item; a
     * non-numeric mini_type makes parseInt throw NumberFormatException before the request is sent.
     */
    private void toWeChat() {
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID"); //获取的相应的AppId
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = App.getModel().getMini_ghid(); // 小程序原始id
        req.path = App.getModel().getMini_path();                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = Integer.parseInt(App.getModel().getMini_type());// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by the shop bar button and the enter-shop link; merch_id is set in getDataSuccess, so
     * before data arrives the shop page gets a null id.
     */
    private void goShop() {
        if (TextUtils.isEmpty(App.getModel().getAccess_token())) {
            ARouter.getInstance().build("/entrance/LoginActivity").navigation();
        } else {
            ARouter.getInstance().build("/home/ShopActivity").withString("merch_id", merch_id).navigation();
        }
    }

    /**
     * Releases what initWidget and initBanner started: the banner, any Jzvd players and the
     * "finish" receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bnDetail != null) {
            bnDetail.destroy();
        }
        JzvdStd.releaseAllVideos();
        if (mBroadCastReceive != null) {
            unregisterReceiver(mBroadCastReceive);
        }

    }

    @Override
    public GoodsInfoContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_goods_info;
    }

    /**
     * An inner, non-static class, so onReceive can call this activity's finish; initWidget
     * registers it for the "finish" action.
     */
    public class BroadCastReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("finish")) {
                finish();
            }

        }
    }
}
