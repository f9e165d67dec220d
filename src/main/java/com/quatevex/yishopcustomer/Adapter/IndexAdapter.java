/*
 * Renders a home-page template as a vertical list of blocks. setData keeps only templates whose
 * temp_code is in TEMP_CODES, and that code's index becomes the view type; LAYOUTS gives the
 * layout to inflate and onCreateViewHolder picks the holder. onBindViewHolder fills each holder
 * from the template and its item list, often by installing a nested ItemAdapter. Clickable views
 * get VIEW_TYPE_LINK plus a tag_link tag and share the constructor's onClickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.Other.GridSpacingDecoration;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel.ItemModel;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.quatevex.yishopcustomer.ViewHolder.Index.AdBannerViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.AdColumn3DViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.AdColumnThreeViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.AdColumnViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.AdItemViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.AdTitleViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.ArticleItemViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.ArticleViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.ArticleWrapperViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.GoodsColumnThickDividerViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.GoodsColumnThinDividerViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.GoodsColumnViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.NewsTwoViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.NoticeViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.ShopListItemViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.ShopListNewStyleItemViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.ShopListPreLineItemViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.ShopListViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.ShopStreetViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.VideoItemViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.VideoViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * 首页模板：每个区块按 temp_code 由对应的 ViewHolder 显示，点击交给 onClickListener，
 * 可点击的控件在 tag 中带有链接
 */
public class IndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** 支持的区块，下标即 viewType，与 LAYOUTS 一一对应 */
    private static final List<String> TEMP_CODES = Arrays.asList("ad_banner", "ad_column_3d", "ad_column",
            "ad_column_three", "ad_title", "article", "article_wrapper", "goods_column_thick", "goods_column_thin",
            "news_two", "notice", "shop_list", "shop_street", "video");
    /**
     * Must match TEMP_CODES index for index; goods_column_thick and goods_column_thin share one
     * layout and differ only in their holder class.
     */
    private static final int[] LAYOUTS = {R.layout.fragment_index_ad_banner, R.layout.fragment_index_ad_column_3d,
            R.layout.fragment_index_ad_column, R.layout.fragment_index_ad_column_three, R.layout.fragment_index_ad_title,
            R.layout.fragment_index_article, R.layout.fragment_index_article_wrapper, R.layout.fragment_index_goods_column,
            R.layout.fragment_index_goods_column, R.layout.fragment_index_news_two, R.layout.fragment_index_notice,
            R.layout.fragment_index_shop_list, R.layout.fragment_index_shop_street, R.layout.fragment_index_video};

    /**
     * Filled only by setData in this class; entries added elsewhere must use a known temp_code, or
     * getItemViewType returns -1.
     */
    public List<TemplateModel> dataList = new ArrayList<>();
    /**
     * Read once when the adapter is created, so a later theme change needs a new adapter to show.
     */
    public int mainColor = UserManager.getInstance().getThemeColor();
    /** 店铺页的主色文字和辅色 */
    public String mainColorText;
    public int secondColor;
    /**
     * Shared by every clickable view, top-level and nested, which is why ItemAdapter is an inner
     * class.
     */
    private final View.OnClickListener onClickListener;

    public IndexAdapter(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /** 显示模板，跳过不认识的区块 */
    public void setData(List<TemplateModel> templates) {
        // The list is cleared first, so a null list shows an empty page.
        dataList.clear();
        if (templates != null) {
            for (TemplateModel template : templates) {
                if (TEMP_CODES.contains(template.temp_code)) {
                    dataList.add(template);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Never -1 for data from setData, because unknown codes were dropped there; -1 would index
        // LAYOUTS out of range.
        return TEMP_CODES.indexOf(dataList.get(position).temp_code);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUTS[viewType], parent, false);
        // Switches on the code rather than the index, so reordering TEMP_CODES only needs LAYOUTS
        // to follow.
        switch (TEMP_CODES.get(viewType)) {
            case "ad_banner":
                return new AdBannerViewHolder(view, onClickListener);
            case "ad_column_3d":
                return new AdColumn3DViewHolder(view, onClickListener);
            case "ad_column":
                return new AdColumnViewHolder(view);
            case "ad_column_three":
                return new AdColumnThreeViewHolder(view);
            case "ad_title":
                return new AdTitleViewHolder(view);
            case "article":
                return new ArticleViewHolder(view, onClickListener);
            case "article_wrapper":
                return new ArticleWrapperViewHolder(view, mainColor);
            case "goods_column_thick":
                return new GoodsColumnThickDividerViewHolder(view);
            case "goods_column_thin":
                return new GoodsColumnThinDividerViewHolder(view);
            case "news_two":
                return new NewsTwoViewHolder(view);
            case "notice":
                return new NoticeViewHolder(view, onClickListener);
            case "shop_list":
                ShopListViewHolder shopListViewHolder = new ShopListViewHolder(view);
                // The shop-list holder is bound with ButterKnife here; the other holders are
                // constructed without it.
                ButterKnife.bind(shopListViewHolder, view);
                return shopListViewHolder;
            case "shop_street":
                return new ShopStreetViewHolder(view);
            default:
                // Index 13, "video", is the only code left for the default branch.
                return new VideoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TemplateModel model = dataList.get(position);
        // A block without data binds as empty instead of failing on null.
        List<ItemModel> items = model.data == null ? new ArrayList<>() : model.data;
        Context context = holder.itemView.getContext();
        if (holder instanceof AdBannerViewHolder) {
            // Each banner page gets the link of the item at the same index.
            bindPages(((AdBannerViewHolder) holder).banner.setImageUrls(pics(items)), items);
        } else if (holder instanceof AdColumn3DViewHolder) {
            bindPages(((AdColumn3DViewHolder) holder).banner.setImageUrls(pics(items)), items);
        } else if (holder instanceof AdColumnViewHolder) {
            AdColumnViewHolder adColumn = (AdColumnViewHolder) holder;
            // A column of 0 or less becomes 1, since GridLayoutManager rejects a span count below
            // 1; for example, column 0 gives a single column.
            int column = Math.max(1, model.column);
            // The spacing decoration is added only on the first bind of this holder, because each
            // addItemDecoration call stacks another decoration on a recycled view.
            if (!adColumn.isInitialized) {
                adColumn.isInitialized = true;
                adColumn.itemDecoration = new GridSpacingDecoration(column, CommonUtil.dpToPx(context, 4), 0);
                adColumn.recyclerView.addItemDecoration(adColumn.itemDecoration);
            }
            // The layout manager and adapter are replaced on every bind, so a recycled holder
            // shows the new block's items.
            adColumn.recyclerView.setLayoutManager(new GridLayoutManager(context, column));
            adColumn.recyclerView.setAdapter(new ItemAdapter(items, R.layout.fragment_index_ad_item, AdItemViewHolder::new,
                    (item, h) -> loadImage(((AdItemViewHolder) h).imageView, item.pic)));
        } else if (holder instanceof AdColumnThreeViewHolder) {
            AdColumnThreeViewHolder three = (AdColumnThreeViewHolder) holder;
            ImageView[] images = {three.imageViewLeft, three.imageViewRightTop, three.imageViewRightBottom};
            // Stops at whichever runs out first: with two items, the bottom-right image is left as
            // it was.
            for (int i = 0; i < images.length && i < items.size(); i++) {
                loadImage(images[i], items.get(i).pic);
                bindLink(images[i], items.get(i).link);
            }
        } else if (holder instanceof AdTitleViewHolder) {
            AdTitleViewHolder adTitle = (AdTitleViewHolder) holder;
            adTitle.textView.setText(model.title);
            adTitle.leftLineView.setBackgroundColor(mainColor);
            adTitle.rightLineView.setBackgroundColor(mainColor);
        } else if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder article = (ArticleViewHolder) holder;
            article.articleTextView.setText(model.title);
            loadImage(article.imageview, model.pic);
            // This link is kept only as a tag; the click listener was passed to the holder's
            // constructor.
            article.imageview.setTag(R.id.tag_link, model.link);
            article.verticalBannerView.setTitles(titles(items));
            // The cover's tag holds the whole list of links, in the same order as the scrolling
            // titles.
            article.coverView.setTag(R.id.tag_link, links(items));
        } else if (holder instanceof ArticleWrapperViewHolder) {
            ArticleWrapperViewHolder wrapper = (ArticleWrapperViewHolder) holder;
            // A missing first or second item hides that view; for example, one item hides the
            // second view.
            bindArticleItem(wrapper.firstView, wrapper.firstItemViewHolder, items.size() > 0 ? items.get(0) : null);
            bindArticleItem(wrapper.secondView, wrapper.secondItemViewHolder, items.size() > 1 ? items.get(1) : null);
        } else if (holder instanceof GoodsColumnViewHolder) {
            RecyclerView recyclerView = ((GoodsColumnViewHolder) holder).recyclerView;
            recyclerView.setLayoutManager(new GridLayoutManager(context, Math.max(1, model.column)));
            recyclerView.setAdapter(new ItemAdapter(items, R.layout.fragment_index_goods_item, SimpleViewHolder::new, (item, h) -> {
                loadImage(h.itemView.findViewById(R.id.goods_image), item.pic);
                ((TextView) h.itemView.findViewById(R.id.goods_name)).setText(item.title);
                TextView price = h.itemView.findViewById(R.id.goods_price);
                // The price is appended as it is after "¥", so 9.9 shows as ¥9.9.
                price.setText("¥" + item.price);
                price.setTextColor(mainColor);
            }));
        } else if (holder instanceof NewsTwoViewHolder) {
            RecyclerView recyclerView = ((NewsTwoViewHolder) holder).recyclerView;
            // News always uses two columns, regardless of model.column.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setAdapter(new ItemAdapter(items, R.layout.fragment_index_news_item, SimpleViewHolder::new, (item, h) -> {
                loadImage(h.itemView.findViewById(R.id.news_image), item.pic);
                ((TextView) h.itemView.findViewById(R.id.news_title)).setText(item.title);
            }));
        } else if (holder instanceof NoticeViewHolder) {
            NoticeViewHolder notice = (NoticeViewHolder) holder;
            loadImage(notice.imageView, model.pic);
            // The image tag carries the list of all item links, matching the marquee messages by
            // index.
            notice.imageView.setTag(R.id.tag_link, links(items));
            bindLink(notice.readView, model.link);
            // The marquee gets its messages only on this holder's first bind; later binds leave it
            // running.
            if (!notice.isShown) {
                notice.isShown = true;
                notice.marqueeView.setMessages(titles(items));
            }
        } else if (holder instanceof ShopListViewHolder) {
            RecyclerView recyclerView = ((ShopListViewHolder) holder).recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Nested scrolling is turned off so that the outer list drives the scrolling of this
            // inner list.
            recyclerView.setNestedScrollingEnabled(false);
            // style "1" selects the new card layout; any other value, including null, uses the
            // classic row.
            if ("1".equals(model.style)) {
                // New-style rows need ButterKnife binding after construction, which is done in the
                // creator.
                recyclerView.setAdapter(new ItemAdapter(items, R.layout.fragment_index_shop_list_new_style_item, view -> {
                    ShopListNewStyleItemViewHolder newStyle = new ShopListNewStyleItemViewHolder(view);
                    ButterKnife.bind(newStyle, view);
                    return newStyle;
                }, (item, h) -> bindShopNewStyle((ShopListNewStyleItemViewHolder) h, item)));
            } else {
                recyclerView.setAdapter(new ItemAdapter(items, R.layout.fragment_index_shop_list_item,
                        ShopListItemViewHolder::new, (item, h) -> bindShop((ShopListItemViewHolder) h, item)));
            }
        } else if (holder instanceof ShopStreetViewHolder) {
            RecyclerView recyclerView = ((ShopStreetViewHolder) holder).recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new ItemAdapter(items, R.layout.fragment_index_shop_list_pre_line_item, ShopListPreLineItemViewHolder::new, (item, h) -> {
                ShopListPreLineItemViewHolder shop = (ShopListPreLineItemViewHolder) h;
                loadImage(shop.imageView, item.pic);
                shop.nameTextView.setText(item.title);
                shop.supportShopTip.setText(item.support_tip);
                // recommend_num is appended as it is, so 12 shows as "推荐 12".
                shop.fragment_shop_recommend_num.setText("推荐 " + item.recommend_num);
            }));
        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder video = (VideoViewHolder) holder;
            video.textViewTitle.setText(model.title);
            // The holder's divider is added only once, since a recycled holder already has it.
            if (video.recyclerView.getItemDecorationCount() == 0) {
                video.recyclerView.addItemDecoration(video.dividerDecoration);
            }
            video.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            video.recyclerView.setAdapter(new ItemAdapter(items, R.layout.fragment_index_video_item, VideoItemViewHolder::new, (item, h) -> {
                loadImage(((VideoItemViewHolder) h).imageView, item.pic);
                ((TextView) h.itemView.findViewById(R.id.video_title)).setText(item.title);
            }));
        }
    }

    /**
     * Fills the classic shop row; the rank badge and the sleep overlay show only when their flags
     * are true.
     */
    private void bindShop(ShopListItemViewHolder shop, ItemModel item) {
        loadImage(shop.imageView, item.pic);
        shop.nameTextView.setText(item.title);
        shop.saleTextView.setText("月售 " + item.sale_num);
        shop.start_price.setText("起送价 ¥" + item.start_price);
        shop.distanceTextView.setText(item.distance);
        shop.linearlayout_index_shop_list_item_rank.setVisibility(item.is_rank ? View.VISIBLE : View.GONE);
        shop.sleep.setVisibility(item.is_sleep ? View.VISIBLE : View.GONE);
        bindTags(shop.flowLayout_shop_activity, item.tags);
    }

    /**
     * Fills the new-style card and rebuilds the goods thumbnail strip, where each thumbnail is a
     * 64dp square that opens its own link.
     */
    private void bindShopNewStyle(ShopListNewStyleItemViewHolder shop, ItemModel item) {
        shop.nameTextView.setText(item.title);
        shop.scoreTextView.setText("评分 " + item.score);
        shop.sendPriceTextView.setText("起送 ¥" + item.send_price);
        shop.distanceTextView.setText(item.distance);
        bindTags(shop.labLayout, item.tags);
        // Cleared first because a recycled card still holds the previous shop's thumbnails.
        shop.linearlayoutGoods.removeAllViews();
        if (item.goods != null) {
            int size = CommonUtil.dpToPx(shop.itemView.getContext(), 64);
            for (ItemModel goods : item.goods) {
                ImageView imageView = new ImageView(shop.itemView.getContext());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Padding and margins in these builders are raw pixels, not dp.
                imageView.setPadding(4, 4, 4, 4);
                loadImage(imageView, goods.pic);
                bindLink(imageView, goods.link);
                shop.linearlayoutGoods.addView(imageView);
            }
        }
    }

    private void bindTags(FlowLayout layout, List<String> tags) {
        // Cleared before adding so that a recycled layout doesn't keep old tags; null tags leave
        // it empty.
        layout.removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            TextView tagView = new TextView(layout.getContext());
            tagView.setText(tag);
            tagView.setTextSize(11);
            // Tag text is 11sp in the theme color.
            tagView.setTextColor(mainColor);
            tagView.setPadding(8, 2, 8, 2);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 8;
            layout.addView(tagView, params);
        }
    }

    private void bindArticleItem(View view, ArticleItemViewHolder itemViewHolder, ItemModel item) {
        view.setVisibility(item == null ? View.GONE : View.VISIBLE);
        if (item != null) {
            itemViewHolder.textView.setText(item.title);
            bindLink(view, item.link);
        }
    }

    /**
     * Relies on pages matching items index for index, as the caller passes the pages made from
     * pics(items) in the same order.
     */
    private void bindPages(List<ImageView> pages, List<ItemModel> items) {
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setTag(R.id.tag_link, items.get(i).link);
        }
    }

    /** 可点击的控件：类型为链接，tag 中带链接 */
    private void bindLink(View view, String link) {
        CommonUtil.setViewType(view, ViewType.VIEW_TYPE_LINK);
        view.setTag(R.id.tag_link, link);
        view.setOnClickListener(onClickListener);
    }

    private static void loadImage(ImageView imageView, String url) {
        // A null url skips loading and leaves the view as it is.
        if (url != null) {
            CommonUtil.loadImage(imageView.getContext(), url, imageView);
        }
    }

    private static List<String> pics(List<ItemModel> items) {
        // pics, titles and links keep item order, so index i in any of them refers to the same
        // item.
        List<String> pics = new ArrayList<>();
        for (ItemModel item : items) {
            pics.add(item.pic);
        }
        return pics;
    }

    private static List<String> titles(List<ItemModel> items) {
        List<String> titles = new ArrayList<>();
        for (ItemModel item : items) {
            titles.add(item.title);
        }
        return titles;
    }

    private static List<String> links(List<ItemModel> items) {
        List<String> links = new ArrayList<>();
        for (ItemModel item : items) {
            links.add(item.link);
        }
        return links;
    }

    private static class SimpleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Plain holder for rows whose binder looks up views by id on each bind.
         */
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** 区块内的条目列表，每个条目整体可点击打开它的链接 */
    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ItemModel> items;
        private final int layoutId;
        private final Function<View, RecyclerView.ViewHolder> creator;
        private final BiConsumer<ItemModel, RecyclerView.ViewHolder> binder;

        ItemAdapter(List<ItemModel> items, int layoutId, Function<View, RecyclerView.ViewHolder> creator,
                    BiConsumer<ItemModel, RecyclerView.ViewHolder> binder) {
            // Holds the block's own list, not a copy.
            this.items = items;
            this.layoutId = layoutId;
            this.creator = creator;
            this.binder = binder;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // creator receives the inflated row and returns the holder, so each block decides its
            // holder class.
            return creator.apply(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemModel item = items.get(position);
            // The link is bound before the block-specific binder, which only fills in content.
            bindLink(holder.itemView, item.link);
            binder.accept(item, holder);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
