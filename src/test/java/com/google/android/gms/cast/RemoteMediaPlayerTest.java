/*
 * Drives a Cast RemoteMediaPlayer through the app's ApiClient and checks the media status each
 * command leaves behind. Each request's outcome is read through statusCode, so a command's effect
 * is asserted as soon as its call returns. The @Before hook counts the replies on the player's
 * namespace and passes them to the player, which lets tests show that a request for an unknown
 * item id ends without any message. The last three tests send Cast parcelables through a Parcel
 * and compare the copy by equals.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.zzar;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiClient;
import unnamed.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class RemoteMediaPlayerTest {
    private final ApiClient client = new ApiClient(new CastDevice());
    private final RemoteMediaPlayer player = new RemoteMediaPlayer();
    /**
     * Counts the messages handed to the player; a test reads it before and after a call to show
     * that no message was exchanged.
     */
    private int replies;

    @Before
    public void connect() {
        // Without this callback the player never sees the replies; each one is counted first and
        // then passed to onMessageReceived.
        Cast.CastApi.setMessageReceivedCallbacks(client, player.getNamespace(), (device, namespace, message) -> {
            replies++;
            player.onMessageReceived(device, namespace, message);
        });
    }

    /**
     * Reads the code from the result's status; if no result reaches the callback before
     * setResultCallback returns, -1 comes back and the callers' assertEquals(0, ...) fails.
     */
    private static int statusCode(PendingResult<RemoteMediaPlayer.MediaChannelResult> pending) {
        int[] code = {-1};
        pending.setResultCallback(result -> code[0] = result.getStatus().q);
        return code[0];
    }

    /**
     * Every test item is a buffered mp4 stream, so items differ only by content id.
     */
    private static MediaInfo media(String contentId) {
        return new MediaInfo.Builder(contentId).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType("video/mp4").build();
    }

    private MediaStatus status() {
        return player.getMediaStatus();
    }

    /**
     * Loads with autoplay at position 0 and returns the item id the loaded item was given.
     */
    private int load(String contentId) {
        assertEquals(0, statusCode(player.load(client, media(contentId), true, 0, null, null)));
        return status().getCurrentItemId();
    }

    /**
     * Inserts with before-id 0, which the queue tests show appends at the end, makes the new item
     * current and returns its id.
     */
    private int insertAndPlay(String contentId) {
        assertEquals(0, statusCode(player.queueInsertAndPlayItem(client, new MediaQueueItem.Builder(media(contentId)).build(), 0, -1, null)));
        return status().getCurrentItemId();
    }

    private List<Integer> queueIds() {
        List<Integer> ids = new ArrayList<>();
        for (MediaQueueItem item : status().getQueueItems()) {
            ids.add(item.getItemId());
        }
        return ids;
    }

    @Test
    public void loadThenRequestStatusReadsTheMediaBack() {
        // Position 5000 and active track 1 go out with the load; after requestStatus the queue
        // holds exactly the one current item.
        assertEquals(0, statusCode(player.load(client, media("file:///a.mp4"), true, 5000, new long[]{1}, null)));
        assertEquals(0, statusCode(player.requestStatus(client)));
        assertEquals("file:///a.mp4", status().getMediaInfo().getContentId());
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, status().getPlayerState());
        assertEquals(5000, status().getStreamPosition());
        assertEquals(List.of(status().getCurrentItemId()), queueIds());
    }

    @Test
    public void pausePlayAndStopChangeThePlayerState() {
        load("a");
        statusCode(player.pause(client, null));
        assertEquals(MediaStatus.PLAYER_STATE_PAUSED, status().getPlayerState());
        statusCode(player.play(client, null));
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, status().getPlayerState());
        // Stop leaves the player idle and the queue empty.
        statusCode(player.stop(client, null));
        assertEquals(MediaStatus.PLAYER_STATE_IDLE, status().getPlayerState());
        assertTrue(queueIds().isEmpty());
    }

    @Test
    public void seekMovesThePositionAndAppliesTheResumeState() {
        load("a");
        // The seek to 12000 with RESUME_STATE_PAUSE leaves the stream paused, although the load
        // started it playing.
        assertEquals(0, statusCode(player.seek(client, 12000, RemoteMediaPlayer.RESUME_STATE_PAUSE, null)));
        assertEquals(12000, status().getStreamPosition());
        assertEquals(MediaStatus.PLAYER_STATE_PAUSED, status().getPlayerState());
    }

    @Test
    public void volumeAndMuteReachTheReceiver() {
        load("a");
        statusCode(player.setStreamVolume(client, 0.25, null));
        assertEquals(0.25, status().getStreamVolume(), 0);
        // Muting keeps the stored volume, so 0.25 still reads back.
        statusCode(player.setStreamMute(client, true, null));
        assertTrue(status().isMute());
        assertEquals(0.25, status().getStreamVolume(), 0);
    }

    @Test
    public void queueInsertAndPlayMakesTheInsertedItemCurrent() {
        int a = load("a");
        int b = insertAndPlay("b");
        // Trace: load gives [a], insertAndPlay appends b for [a, b], and inserting c before a
        // gives [c, a, b] with c current at 3000.
        assertEquals(0, statusCode(player.queueInsertAndPlayItem(client, new MediaQueueItem.Builder(media("c")).build(), a, 3000, null)));
        int c = status().getCurrentItemId();
        assertEquals(List.of(c, a, b), queueIds());
        assertEquals("c", status().getMediaInfo().getContentId());
        assertEquals(3000, status().getStreamPosition());
    }

    @Test
    public void queueUpdateReplacesTheItemWithTheSameId() {
        load("a");
        // Building from the existing item keeps its item id, which is how queueUpdateItems finds
        // the entry to replace.
        MediaQueueItem item = new MediaQueueItem.Builder(status().getQueueItems().get(0)).setStartTime(42).build();
        assertEquals(0, statusCode(player.queueUpdateItems(client, new MediaQueueItem[]{item}, null)));
        assertEquals(42.0, status().getQueueItems().get(0).getStartTime(), 0);
    }

    @Test
    public void queueRemoveTakesItemsOutAndAnUnknownIdFinishesWithoutAMessage() {
        int a = load("a");
        int b = insertAndPlay("b");
        // Queue [a, b] loses a, leaving [b].
        statusCode(player.queueRemoveItems(client, new int[]{a}, null));
        assertEquals(List.of(b), queueIds());
        int sent = replies;
        // Id 999 is in no queue: the request still completes with code 0, but replies stays
        // unchanged.
        assertEquals(0, statusCode(player.queueRemoveItem(client, 999, null)));
        assertEquals(sent, replies);
        // Removing the last item empties the queue and idles the player.
        statusCode(player.queueRemoveItem(client, b, null));
        assertTrue(queueIds().isEmpty());
        assertEquals(MediaStatus.PLAYER_STATE_IDLE, status().getPlayerState());
    }

    @Test
    public void queueReorderMovesItemsBeforeAnother() {
        int a = load("a");
        int b = insertAndPlay("b");
        int c = insertAndPlay("c");
        // Queue [a, b, c]; moving c before a gives [c, a, b].
        assertEquals(0, statusCode(player.queueReorderItems(client, new int[]{c}, a, null)));
        assertEquals(List.of(c, a, b), queueIds());
    }

    @Test
    public void queueNextAndPrevMoveTheCurrentItemAndEndPastTheLast() {
        int a = load("a");
        int b = insertAndPlay("b");
        statusCode(player.queuePrev(client, null));
        assertEquals(a, status().getCurrentItemId());
        statusCode(player.queueNext(client, null));
        assertEquals(b, status().getCurrentItemId());
        // b is the last item, so with no repeat mode next ends playback instead of wrapping.
        statusCode(player.queueNext(client, null));
        assertEquals(MediaStatus.PLAYER_STATE_IDLE, status().getPlayerState());
    }

    @Test
    public void repeatAllWrapsNextPastTheLastItem() {
        int a = load("a");
        insertAndPlay("b");
        assertEquals(0, statusCode(player.queueSetRepeatMode(client, MediaStatus.REPEAT_MODE_REPEAT_ALL, null)));
        assertEquals(MediaStatus.REPEAT_MODE_REPEAT_ALL, status().getQueueRepeatMode());
        // With repeat-all, next from the last item b wraps to the first item a.
        statusCode(player.queueNext(client, null));
        assertEquals(a, status().getCurrentItemId());
    }

    @Test
    public void queueJumpToItemPlaysItFromThePositionAndAnUnknownIdFinishesWithoutAMessage() {
        int a = load("a");
        insertAndPlay("b");
        assertEquals(0, statusCode(player.queueJumpToItem(client, a, 2000, null)));
        assertEquals(a, status().getCurrentItemId());
        assertEquals(2000, status().getStreamPosition());
        int sent = replies;
        assertEquals(0, statusCode(player.queueJumpToItem(client, 999, 0, null)));
        assertEquals(sent, replies);
    }

    @Test
    public void aFailedSendCompletesTheRequestWithTheSendsStatusCode() {
        load("a");
        // After disconnect the send fails, and the request completes with the send's code, 7,
        // instead of 0.
        client.disconnect();
        assertEquals(7, statusCode(player.pause(client, null)));
    }

    /**
     * The position must be rewound to 0 before reading, since writing leaves it at the end; the
     * assertions then rely on each type's equals to compare the copy with the original.
     */
    private static Object fromParcel(Parcelable value, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void applicationMetadataComesBackFromItsParcel() {
        ArrayList<ImageItem> images = new ArrayList<>(List.of(new ImageItem(Uri.parse("http://localhost/icon.png"), 64, 48)));
        ArrayList<String> namespaces = new ArrayList<>(List.of(zzar.NAMESPACE));
        ApplicationMetadata metadata = new ApplicationMetadata("CC1AD845", "Receiver", images, namespaces, "sender", Uri.parse("http://localhost/app"), "first", "second", true, null, 3);
        assertEquals(metadata, fromParcel(metadata, ApplicationMetadata.CREATOR));
    }

    @Test
    public void sessionStateComesBackFromItsParcel() throws Exception {
        MediaLoadRequestData request = new MediaLoadRequestData.Builder().setMediaInfo(media("a")).setAutoplay(true)
                .setCurrentTime(1500).setActiveTrackIds(new long[]{2}).setCustomData(new JSONObject("{\"k\":1}")).build();
        SessionState state = new SessionState(request, new JSONObject("{\"resume\":true}"));
        assertEquals(state, fromParcel(state, SessionState.CREATOR));
    }

    @Test
    public void textTrackStyleComesBackFromItsParcel() {
        TextTrackStyle style = new TextTrackStyle(1.5F, 0xFFFFFFFF, 0x80000000, 1, 0xFF000000, 2, 0x40000000, 8, "serif", 1, 2, "{\"x\":1}");
        assertEquals(style, fromParcel(style, TextTrackStyle.CREATOR));
    }
}
