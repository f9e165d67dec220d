/*
 * Sets up an index row that holds two article entries. In each child view it finds the tag text
 * view and gives it a tag background from the DrawableManager instance, a fixed Chinese label and
 * the theme colour passed in. It then wraps each child in its own ArticleItemViewHolder.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Util.DrawableManager;

public class ArticleWrapperViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fragment_index_article_wrapper_first)
    public View firstView;
    @BindView(R.id.fragment_index_article_wrapper_second)
    public View secondView;

    public ArticleItemViewHolder firstItemViewHolder;
    public ArticleItemViewHolder secondItemViewHolder;

    public ArticleWrapperViewHolder(View itemView, int themeTextColor) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // findViewById returns null instead of throwing if the child lacks this id, and the next
        // line would then fail.
        TextView firstTextView = firstView.findViewById(R.id.fragment_index_article_item_textView);
        firstTextView.setBackground(DrawableManager.getInstance().getArticleTagBackground());
        firstTextView.setText("超赞");
        firstTextView.setTextColor(themeTextColor);
        TextView secondTextView = secondView.findViewById(R.id.fragment_index_article_item_textView);
        secondTextView.setBackground(DrawableManager.getInstance().getArticleTagBackground());
        secondTextView.setText("热文");
        secondTextView.setTextColor(themeTextColor);
        // Each child view gets its own ArticleItemViewHolder, which is kept in the fields above.
        firstItemViewHolder = new ArticleItemViewHolder(firstView);
        secondItemViewHolder = new ArticleItemViewHolder(secondView);
    }
}
