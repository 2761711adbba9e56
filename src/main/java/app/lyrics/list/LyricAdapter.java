/*
 * Lists lyrics in a RecyclerView, pages through a feed, and can hide album names when they match a
 * selected tag. onSuccess appends each successful page to items, refreshes the view, updates
 * pagination from the X-Pagination header and posts FeedLoaded. Binding the last row posts
 * LoadMoreFeed while a next page exists. selectedId is read on every bind, and clearItems empties
 * the current list in place so a new feed can be loaded into it.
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
import app.measurement.TextFormat;
import app.net.ApiCallback;
import app.net.ApiResponse;

import app.api.ApiClient;

import java.util.Collection;
import java.util.List;

import draderel.com.R;
import draderel.com.events.ErrorLoadingFeed;
import draderel.com.events.FeedLoaded;
import draderel.com.events.LoadMoreFeed;
import draderel.com.model.Lyric;
import draderel.com.model.Pagination;
import draderel.com.model.Tag;

public final class LyricAdapter extends RecyclerView.Adapter<LyricAdapter.LyricViewHolder> implements ApiCallback<List<Lyric>> {
    public List<Lyric> items;
    public Context context;
    public FeedBus eventBus;
    public Pagination pagination;
    public int lastAnimatedPosition = -1;
    /**
     * The id compared with each Album tag during binding. It defaults to 0, so until it is set
     * only a tag with id 0 can match.
     */
    public int selectedId;

    public LyricAdapter(Context context, FeedBus eventBus) {
        this.context = context;
        this.items = null;
        this.selectedId = 0;
        this.eventBus = eventBus;
    }

    @Override
    public LyricViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new LyricViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LyricViewHolder holder, int position) {
        Lyric lyric = items.get(position);
        holder.title.setText(Html.fromHtml(lyric.getName()));
        String imageURL = lyric.getThumbnail();
        ImageLoader.getInstance().load(imageURL).into(holder.thumbnail, null);

        String albums = "";
        String singers = "";
        String meta = "";
        boolean albumAction = false;

        // If any Album tag's id equals selectedId, all album names are left out of meta, not just
        // the matching one, while singers are still shown. For example, selectedId 7 with Album(7,
        // A), Album(3, B) and Singer S gives only the formatted singer part.
        List<Tag> tags = lyric.getTags();
        for (Tag tag: tags) {
            if (tag.getTagType().equals("Album")) {
                albums = albums + tag.getName() + ". ";
                if (selectedId == tag.getId()) {
                    albumAction = true;
                }
            } else if (tag.getTagType().equals("Singer")) {
                singers = singers + tag.getName() + ", ";
            }
        }

        if (!albums.equals("") && !albumAction) {
            meta = meta + albums;
        }

        if (!singers.equals("")) {
            meta = meta + TextFormat.format(singers);
        }

        holder.meta.setText(meta);

        TextView targetView = holder.title;

        // A row fades in only the first time its position is reached, because lastAnimatedPosition
        // only grows.
        if (position > lastAnimatedPosition) {
            targetView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
            lastAnimatedPosition = position;
        }

        // The last row triggers LoadMoreFeed only when pagination is present, not out of range and
        // has a next page.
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
            // The first page becomes the list object, and later pages are appended into it with
            // addAll.
            if (items == null) {
                items = (List) result.body;
            } else {
                items.addAll((Collection) result.body);
            }
        } else {
            // error
            int status = result.raw.code;
        }

        // This runs even for failed responses, together with the pagination parse and the
        // FeedLoaded post below.
        notifyDataSetChanged();

        String paginationHeader = result.raw.headers.get("X-Pagination");
        if (paginationHeader != null) {
            pagination = (ApiClient.gson()).fromJson(paginationHeader, Pagination.class);
        }
        eventBus.post(new FeedLoaded(pagination));
    }

    @Override
    public void onError(Throwable error) {
        error.getLocalizedMessage();
        eventBus.post(new ErrorLoadingFeed(error));
    }

    /**
     * Clears in place and keeps the list object, so the next onSuccess appends to an empty list
     * instead of replacing it. A null list is left alone with no refresh. lastAnimatedPosition and
     * pagination are not reset here.
     */
    public final void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public final class LyricViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public TextView meta;

        public LyricViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.anchorImage);
            title = (TextView) itemView.findViewById(R.id.anchorTitle);
            meta = (TextView) itemView.findViewById(R.id.anchorMeta);
        }
    }
}
