/*
 * Binds each comment of the goods detail to an item_comment row: nickname, creation time and
 * content are set as given, and the avatar address is loaded into the row's image view.
 */
package com.lm.yuanlingyu.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.home.bean.GoodsInfoBean;

import java.util.List;

/**
 * The goods' comments.
 */
public class CommentAdapter extends BaseQuickAdapter<GoodsInfoBean.CommentDataBean, BaseViewHolder> {

    public CommentAdapter(List<GoodsInfoBean.CommentDataBean> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBean.CommentDataBean item) {
        helper.setText(R.id.tv_nickname, item.getNickname())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_content, item.getContent());
        // Glide is tied to the row's view, so the load follows that view's lifecycle and a
        // recycled row's earlier request for the same ImageView is replaced by this one.
        Glide.with(helper.itemView).load(item.getAvatar()).into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
