/*
 * Binds a list of featured lyrics to RecyclerView rows and also acts as the API callback that
 * fills that list. onSuccess replaces items with the response body, refreshes the view, parses the
 * X-Pagination header into pagination and posts FeedLoaded. onBindViewHolder later reads that
 * pagination when the last row is bound and posts LoadMoreFeed so another request can be made.
 * Thrown errors go to the event bus as ErrorLoadingFeed. lastAnimatedPosition persists across
 * binds, so a row position fades in only the first time it is reached.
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

import java.util.List;

import draderel.com.R;
import draderel.com.events.ErrorLoadingFeed;
import draderel.com.events.FeedLoaded;
import draderel.com.events.LoadMoreFeed;
import draderel.com.model.FeaturedLyric;
import draderel.com.model.Lyric;
import draderel.com.model.Pagination;
import draderel.com.model.Tag;

public final class FeaturedLyricAdapter extends RecyclerView.Adapter<FeaturedLyricAdapter.FeaturedLyricViewHolder> implements ApiCallback<List<FeaturedLyric>> {
    /**
     * Null until the first successful response; getItemCount treats null as zero rows.
     */
    public List<FeaturedLyric> items;
    public Context context;
    public FeedBus eventBus;
    /**
     * The last parsed X-Pagination header. It stays null until a response carries one, and while
     * it is null no LoadMoreFeed is posted.
     */
    public Pagination pagination;
    /**
     * The highest position animated so far. It starts at -1 so that position 0 animates.
     */
    public int lastAnimatedPosition = -1;



    public FeaturedLyricAdapter(Context context, FeedBus eventBus) {
        this.context = context;
        this.items = null;
        this.eventBus = eventBus;
    }

    @Override
    public FeaturedLyricViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new FeaturedLyricViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeaturedLyricViewHolder holder, int position) {
        FeaturedLyric featuredLyric = items.get(position);
        Lyric lyric = featuredLyric.getLyric();
        holder.title.setText(Html.fromHtml(lyric.getName()));
        String imageURL = lyric.getThumbnail();
        ImageLoader.getInstance().load(imageURL).into(holder.thumbnail, null);

        String albums = "";
        String singers = "";
        String meta = "";

        // Album names are joined with ". " and singer names with ", ". The album part comes first
        // in meta, and the singer part is passed through TextFormat.format. For example, tags
        // Album A, Singer X and Singer Y give albums "A. " and singers "X, Y, " before formatting.
        // Tag types are matched exactly, and other types are ignored.
        List<Tag> tags = lyric.getTags();
        for (Tag tag: tags) {
            if (tag.getTagType().equals("Album")) {
                albums = albums + tag.getName() + ". ";
            } else if (tag.getTagType().equals("Singer")) {
                singers = singers + tag.getName() + ", ";
            }
        }

        if (!albums.equals("")) {
            meta = meta + albums;
        }

        if (!singers.equals("")) {
            meta = meta + TextFormat.format(singers);
        }


        holder.meta.setText(meta);

        TextView targetView = holder.title;

        // The threshold only moves forward, so scrolling back to rows already seen does not replay
        // the fade.
        if (position > lastAnimatedPosition) {
            targetView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
            lastAnimatedPosition = position;
        }

        // Binding the last row asks for more only while pagination reports a next page and is not
        // out of range. For example, with 3 items, binding position 2 triggers this check.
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
            // the new feed replaces the current list
            items = (List) result.body;
        } else {
            // error
            int status = result.raw.code;
        }

        // The refresh, the header parse and the FeedLoaded post all run whether or not the
        // response was successful.
        notifyDataSetChanged();

        // The header is parsed with ApiClient's shared Gson. When the header is absent, the
        // previous pagination is kept, so FeedLoaded may carry an older value.
        String paginationHeader = result.raw.headers.get("X-Pagination");
        if (paginationHeader != null) {
            pagination = (ApiClient.gson()).fromJson(paginationHeader, Pagination.class);
        }

        eventBus.post(new FeedLoaded(pagination));
    }

    @Override
    public void onError(Throwable error) {
        error.getLocalizedMessage();
        // Only the event is posted; items and pagination stay unchanged, so a later load-more
        // continues from the same page.
        eventBus.post(new ErrorLoadingFeed(error));
    }

    public final class FeaturedLyricViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public TextView meta;

        /**
         * The three child views are looked up once per holder, so binding does not search the view
         * hierarchy for every row.
         */
        public FeaturedLyricViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.anchorImage);
            title = (TextView) itemView.findViewById(R.id.anchorTitle);
            meta = (TextView) itemView.findViewById(R.id.anchorMeta);
        }
    }
}
