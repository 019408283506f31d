/*
 * Builds the share targets for a share dialog and shows each one in a RecyclerView as an icon with
 * a label. The constructor fills the list with ShareIconBean entries. It then calls isNeedRemove
 * to match them against the preference share list from ShareDialogUtils. That call flags and
 * renames the matching beans, and the constructor then drops every bean left unflagged. Binding
 * shows each bean's icon and name, and a tap passes the bean's id to the registered
 * OnShareIconClickListener.
 */
package com.valvivio.video.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.video.bean.serverparam.ShareEntity;
import com.valvivio.video.mvp.bean.ShareIconBean;
import com.valvivio.video.utils.ShareDialogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * des: 分享按钮适配器
 */
public class ShareIconAdapter extends RecyclerView.Adapter<ShareIconAdapter.ShareIconViewHolder> {

    /**
     * Backing data for the adapter; it is filled and filtered only in the constructor, so
     * getItemCount and binding see a fixed list.
     */
    private final List<ShareIconBean> beans = new ArrayList<>(8);
    /**
     * May be null, in which case taps are ignored.
     */
    private OnShareIconClickListener listener;

    public ShareIconAdapter(Context context) {
        if (!TextUtils.isEmpty("")) {
            beans.add(new ShareIconBean(R.id.menu_share_weixin, context.getString(R.string.weixin), R.drawable.ic_wechat
                    , 1, false));
            beans.add(new ShareIconBean(R.id.menu_share_wx_promotion, context.getString(R.string.weixin_share), R.mipmap.ic_wechat_spread,
                    2, false));
            beans.add(new ShareIconBean(R.id.menu_share_weixin_circle, context.getString(R.string.weixin_circle), R.drawable.ic_wechat_circle
                    , 4, false));
            beans.add(new ShareIconBean(R.id.menu_share_friend_promotion, context.getString(R.string.weixin_circle_share), R.mipmap.ic_wechat_circle_spread,
                    3, false));
        }

        if (!TextUtils.isEmpty("")) {
            beans.add(new ShareIconBean(R.id.menu_share_qq, context.getString(R.string.qq), R.drawable.ic_qq
                    , 5, false));
            beans.add(new ShareIconBean(R.id.menu_share_qq_zone, context.getString(R.string.qq_zone), R.drawable.ic_qq_zone
                    , 6, false));
        }

        if (!TextUtils.isEmpty("")) {
            beans.add(new ShareIconBean(R.id.menu_share_weibo, context.getString(R.string.weibo), R.drawable.ic_wei_bo
                    , 7, false));
        }
        beans.add(new ShareIconBean(R.id.menu_share_copy_url, context.getString(R.string.small_ballon), R.drawable.ic_copy_link
                , 8, false));
        // 只保留偏好列表中配置的分享方式
        if (isNeedRemove(context)) {
            // Removing through the Iterator avoids the ConcurrentModificationException a for-each
            // loop would throw when the list shrinks during traversal.
            Iterator<ShareIconBean> it = beans.iterator();
            while (it.hasNext()) {
                ShareIconBean bean = it.next();
                if (!bean.isTarget) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Flags each bean whose type matches a preference entry, copies a non-empty entry title into
     * its name, and reports whether anything matched; it mutates the beans, so it must run after
     * they are added. With preference types 8 and 99, the type-8 bean is flagged and true is
     * returned, so the other beans are removed. With only 99, nothing matches and false keeps
     * every bean, as does a null or empty list.
     */
    public boolean isNeedRemove(Context context) {
        List<ShareEntity> shareList = ShareDialogUtils.getPreferenceShareList(context);
        boolean isNeedRemove = shareList != null && shareList.size() != 0;
        boolean hasTarget = false;
        if (isNeedRemove) {
            for (int i = 0; i < beans.size(); i++) {
                for (ShareEntity shareEntity : shareList) {
                    // If several entries share a type, each non-empty title overwrites the
                    // previous one, so the last wins.
                    if (beans.get(i).type == shareEntity.type) {
                        if (!TextUtils.isEmpty(shareEntity.title)) {
                            beans.get(i).name = shareEntity.title;
                        }
                        beans.get(i).isTarget = true;
                        hasTarget = true;
                    }
                }

            }

        } else {
            return false;
        }
        return hasTarget;
    }


    @NonNull
    @Override
    public ShareIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_icon_adapter, parent, false);
        return new ShareIconViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareIconViewHolder holder, int position) {
        ShareIconBean bean = beans.get(position);
        holder.iconIV.setImageResource(bean.iconResId);
        holder.nameTV.setText(bean.name);
        // The lambda captures this position's bean and is reattached on every bind, so a recycled
        // view reports the id of the bean it now shows; the listener is read at tap time, so one
        // set after binding still works.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.shareIconClicked(bean.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnShareIconClickListener(OnShareIconClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the icon and label views once per inflated item, so binding only sets their
     * content.
     */
    public static class ShareIconViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView iconIV;
        AppCompatTextView nameTV;

        public ShareIconViewHolder(@NonNull View itemView) {
            super(itemView);
            iconIV = itemView.findViewById(com.showmethemoney2021.R.id.share_icon_image_view);
            nameTV = itemView.findViewById(com.showmethemoney2021.R.id.share_icon_name);
        }
    }

    public interface OnShareIconClickListener {

        /**
         * Receives the tapped bean's id, which the constructor sets to a menu resource id such as
         * R.id.menu_share_copy_url.
         */
        void shareIconClicked(int id);
    }

}
