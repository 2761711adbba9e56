/*
 * Shows featured tags in a RecyclerView and acts as the API callback that loads them page by page.
 * Each successful response is appended to items, or becomes items on the first load. The view is
 * then refreshed, the X-Pagination header updates pagination and FeedLoaded is posted. Binding the
 * last row posts LoadMoreFeed while pagination reports a next page, which leads to the next
 * onSuccess. An unsuccessful response refreshes nothing and posts nothing, while a thrown error
 * posts ErrorLoadingFeed.
 */
package app.lyrics.list;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.events.FeedBus;
import app.images.ImageLoader;
import app.net.ApiCallback;
import app.net.ApiResponse;

import app.api.ApiClient;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import draderel.com.R;
import draderel.com.events.ErrorLoadingFeed;
import draderel.com.events.FeedLoaded;
import draderel.com.events.LoadMoreFeed;
import draderel.com.model.FeaturedTag;
import draderel.com.model.Pagination;

public final class FeaturedTagAdapter extends RecyclerView.Adapter<FeaturedTagAdapter.FeaturedTagViewHolder> implements ApiCallback<List<FeaturedTag>> {
    public List<FeaturedTag> items;
    public Context context;
    public FeedBus eventBus;
    public Pagination pagination;
    public int lastAnimatedPosition = -1;

    public FeaturedTagAdapter(Context context, FeedBus eventBus) {
        this.context = context;
        this.items = null;
        this.eventBus = eventBus;
    }

    @Override
    public FeaturedTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new FeaturedTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeaturedTagViewHolder holder, int position) {
        FeaturedTag featuredTag = items.get(position);
        // The name goes through Html.fromHtml so any markup in it renders as styled text; the meta
        // line shows the tag's type string as is.
        holder.title.setText(Html.fromHtml(featuredTag.getTag().getName()));
        String imageURL = featuredTag.getTag().getThumbnail();
        ImageLoader.getInstance().load(imageURL).into(holder.thumbnail, null);
        holder.meta.setText(featuredTag.getTag().getTagType());

        TextView targetView = holder.title;

        // The fade plays only when a position beyond every earlier one is bound, so rebinding rows
        // already seen does not animate them again.
        if (position > lastAnimatedPosition) {
            targetView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
            lastAnimatedPosition = position;
        }

        // On the last row, for example position 4 of 5, LoadMoreFeed is posted only when
        // pagination exists, is not out of range and has a next page.
        if (position >= getItemCount() - 1) {
            if (pagination != null && !pagination.getOutOfRange() && pagination.getNextPage() != null) {
                eventBus.post(new LoadMoreFeed(pagination));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onSuccess(ApiResponse result) {
        if (result.isSuccessful()) {
            // we need to append new feed to current list
            if (items == null) {
                // The first body is kept as the list object itself, so later pages are added into
                // that same list, which therefore has to accept addAll.
                items = (List) result.body;
            } else {
                items.addAll((Collection) result.body);
            }

            // This sits inside the success branch, so an unsuccessful response neither refreshes
            // the view nor posts FeedLoaded.
            notifyDataSetChanged();

            String paginationHeader = result.raw.headers.get("X-Pagination");
            // Without the header, the previous pagination stays in place and is what FeedLoaded
            // carries.
            if (paginationHeader != null) {
                pagination = (ApiClient.gson()).fromJson(paginationHeader, Pagination.class);
            }
            eventBus.post(new FeedLoaded(pagination));
        } else {
            // error
            int status = result.raw.code;
            Objects.toString(result.errorBody);
        }
    }

    @Override
    public void onError(Throwable error) {
        error.getLocalizedMessage();
        // items and pagination are left as they were, so paging can resume from the same next
        // page.
        eventBus.post(new ErrorLoadingFeed(error));
    }


    public final class FeaturedTagViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public TextView meta;

        public FeaturedTagViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.anchorImage);
            title = (TextView) itemView.findViewById(R.id.anchorTitle);
            meta = (TextView) itemView.findViewById(R.id.anchorMeta);
        }
    }
}
