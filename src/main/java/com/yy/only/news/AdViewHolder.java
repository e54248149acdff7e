/*
 * Binds an AdItem to the ad layout. inflate looks up the image view and the two text views, and
 * refresh fills them from the item's AdInfo, loading the image with Glide.
 */
package com.yy.only.news;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.TAdapterItem;
import com.netease.youliao.newsfeeds.ui.libraries.htrecyclerviewadapter.TRecyclerViewHolder;
import com.only.xingshiwenzi.R;
import com.yy.only.base.manager.AdInfo;

public class AdViewHolder extends TRecyclerViewHolder {
    public static int layoutRes = R.layout.lock_screen_ad;
    private ImageView adImage;
    private TextView nameText;
    private TextView descText;

    @Override
    public void inflate() {
        // Must run before refresh, because refresh uses these fields without a null check.
        adImage = view.findViewById(R.id.ad_image);
        nameText = view.findViewById(R.id.text_name);
        descText = view.findViewById(R.id.text_desc);
    }

    @Override
    public void refresh(TAdapterItem item) {
        // Items of other types, and ad items whose AdInfo is null, leave the views untouched, so a
        // reused holder keeps showing the previous ad's content.
        if (item instanceof AdItem) {
            AdInfo adInfo = ((AdItem) item).getAdInfo();
            if (adInfo != null) {
                Glide.with(adImage.getContext()).load(adInfo.getImageUrl()).into(adImage);
                nameText.setText(adInfo.getName());
                descText.setText(adInfo.getDescription());
            }
        }
    }

    protected AdViewHolder() {
        super(null, null, null);
    }
}
