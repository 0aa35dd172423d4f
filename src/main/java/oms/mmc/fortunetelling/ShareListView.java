package oms.mmc.fortunetelling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The old shell's pull-down-to-refresh list (ForumShareActivity's share list). Its first row is the
 * refresh header, so an adapter item p sits at list position p + 1. Pulling the list down from its
 * top by more than the header's height and letting go starts a refresh: the header says so and the
 * OnRefreshListener is called once; onRefreshComplete() puts the list back to its resting state.
 */
public class ShareListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    static final int DONE = 0;
    static final int PULL_TO_REFRESH = 1;
    static final int RELEASE_TO_REFRESH = 2;
    static final int REFRESHING = 3;

    /** Finger travel is divided by this, so the header follows the finger at a third of its speed. */
    private static final int RATIO = 3;

    private final TextView header;
    private final int headerHeight;
    private OnRefreshListener refreshListener;
    private int state = DONE;
    private float startY = -1;

    public ShareListView(Context context) {
        this(context, null);
    }

    public ShareListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        headerHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        header.setMinHeight(headerHeight);
        addHeaderView(header, null, false);
        showState(DONE, 0);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Ends a refresh (or a pull) and hides the header again. */
    public void onRefreshComplete() {
        showState(DONE, 0);
    }

    boolean isRefreshing() {
        return state == REFRESHING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startY < 0 && getFirstVisiblePosition() == 0) {
                    startY = event.getY();
                }
                if (startY >= 0 && state != REFRESHING) {
                    int pulled = (int) ((event.getY() - startY) / RATIO);
                    if (pulled > 0) {
                        showState(pulled >= headerHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH, pulled);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RELEASE_TO_REFRESH && event.getAction() == MotionEvent.ACTION_UP) {
                    showState(REFRESHING, 0);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                } else if (state == PULL_TO_REFRESH || state == RELEASE_TO_REFRESH) {
                    showState(DONE, 0);
                }
                startY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void showState(int newState, int pulled) {
        state = newState;
        header.setMinHeight(headerHeight);
        switch (newState) {
            case PULL_TO_REFRESH:
                header.setText("下拉可以刷新");
                header.setPadding(0, pulled - headerHeight, 0, 0);
                break;
            case RELEASE_TO_REFRESH:
                header.setText("松开可以刷新");
                header.setPadding(0, pulled - headerHeight, 0, 0);
                break;
            case REFRESHING:
                header.setText("正在刷新…");
                header.setPadding(0, 0, 0, 0);
                break;
            default:
                header.setText("");
                header.setMinHeight(0);
                header.setPadding(0, -headerHeight, 0, 0);
                break;
        }
    }
}
