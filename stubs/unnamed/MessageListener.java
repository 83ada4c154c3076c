// Stands in for AndroidX webkit's WebViewCompat.WebMessageListener: a message that a page posted.
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

public interface MessageListener {
    void onPostMessage(WebView view, CompatMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
}
