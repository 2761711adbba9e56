package draderel.com.services;

import android.app.IntentService;
import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;

import app.resource.QueryExecutor;

import query.SelectBuilder;
import query.ConditionGroup;

import java.io.File;
import java.util.List;

import property.Condition;

import draderel.com.db.Lyric;
import draderel.com.db.OldLyric;

/**
 * As an IntentService, it handles intents one at a time on a worker thread, copying each OldLyric
 * into a new Lyric row.
 */
public class RestoreData extends IntentService {

	public RestoreData() {
		super("RestoreData");
	}

	@Override
	public final void onCreate() {
		super.onCreate();
	}

	@Override
	public final void onHandleIntent(Intent intent) {

		File currentDb = getDatabasePath("draderel");
		// Renames the file draderel to draderel.db in the same directory. The false result of
		// renameTo is ignored, so a failed rename still goes on to the query.
		File newDb = new File(getDatabasePath("draderel").getParent(), "draderel.db");

		//noinspection ResultOfMethodCallIgnored
		currentDb.renameTo(newDb);

		// Loads every stored OldLyric without conditions
		Condition[] conditions = new Condition[0];
		ConditionGroup group = new ConditionGroup(conditions);
		SelectBuilder<OldLyric> select = new SelectBuilder<>(group, OldLyric.class);
		QueryExecutor.Builder<OldLyric> builder = new QueryExecutor.Builder<>(OldLyric.class);
		builder.cacheModels = true;
		builder.query = select;
		List<OldLyric> lyrics = new QueryExecutor<>(builder, null).getAll();

		for (OldLyric oldLyric : lyrics) {

			Lyric lyric = new Lyric();
			// The old lyrics id must be numeric. Otherwise parseInt throws NumberFormatException,
			// which ends this run.
			lyric.setLyricId(Integer.parseInt(oldLyric.getLyricsId()));
			lyric.setName(oldLyric.getName());
			lyric.setImage(oldLyric.getImage());
			// All three image fields take the single old image.
			lyric.setThumbnail(oldLyric.getImage());
			lyric.setStandardImage(oldLyric.getImage());

			String content = oldLyric.getContent().replaceAll("<a href=\"draderel:\\/\\/([\\s\\S]*?)\\/([\\d]{0,4})\">","<a href=\"draderel.com://app/draderel.com/collections/$2\">");
			// Text before the album marker becomes the body. Split drops the marker itself, so the
			// metas line puts the bold label back.
			String[] split = content.split("<br><i><b>Album:</b>");

			final String body = split[0];
			// If split[1] is X<br></i><br>, metas becomes <b>Album:</b> X<br>. Content without the
			// marker is all body, with empty metas.
			final String metas = split.length < 2 ? "" : "<b>Album:</b> ".concat(split[1]).replace("<br></i><br>", "<br>");

			lyric.setBody(body);
			// Album and singer are joined by ". ", so A and B give "A. B".
			lyric.setSummaryMeta(oldLyric.getAlbum()+". "+oldLyric.getSinger());
			lyric.setMetaInfo(metas);

			// A row that breaks a table constraint is skipped, and the loop continues with the
			// next lyric.
			try {
				lyric.save();

			} catch (SQLiteConstraintException ignored){}
		}
	}
}
