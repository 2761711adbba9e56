// Stand-in for DeepLinkDispatch's delegate (the served library has another shape): it turns the entry
// matched for a link into the intent that opens the subclass's target activity, with the flag
// "is_deep_link_flag", the link as data and "deep_link_uri", and the template's parameters as
// string extras.
package deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.airbnb.deeplinkdispatch.DeepLinkUri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DeepLinkDispatcher {
    public final List<? extends DeepLinkRegistry> registries;
    /** Values for "<key>" template segments. */
    public final HashMap<String, String> pathSegmentReplacements = new HashMap<>();

    protected DeepLinkDispatcher(List<? extends DeepLinkRegistry> registries) {
        this.registries = registries;
    }

    /** The activity a matched entry opens. */
    protected abstract Class<? extends Activity> targetFor(DeepLinkPattern entry);

    public DispatchResult dispatchFrom(Activity activity, Intent sourceIntent, DeepLinkPattern entry) {
        Uri uri = sourceIntent.getData();
        if (entry == null) {
            return new DispatchResult(false, "No registered entry handles the deep link " + uri, null, null, null);
        }
        Intent intent = new Intent(activity, targetFor(entry));
        if (sourceIntent.getExtras() != null) {
            intent.putExtras(sourceIntent.getExtras());
        }
        Map<String, String> parameters = entry.parameterMap.get(DeepLinkUri.parse(uri.toString()));
        if (parameters != null) {
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                intent.putExtra(parameter.getKey(), parameter.getValue());
            }
        }
        intent.setAction(sourceIntent.getAction());
        intent.setData(uri);
        intent.putExtra("deep_link_uri", uri.toString());
        intent.putExtra("is_deep_link_flag", true);
        return new DispatchResult(true, null, intent, null, entry);
    }
}
