/*
 * Base delegate for lists of Item: it matches positions by item class, builds ViewHolders by
 * reflection from a layout id and holder class, and hands binding to render. isForViewType caches
 * the list and onBindViewHolder caches the position, so getBeans only gives the current item's
 * beans after both have run for it. Static helpers set text and visibility.
 */
package oms.mmc.mingpanyunshi.widget.recyclerview.base;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.util.List;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.widget.recyclerview.AbsAdapterDelegate;

public abstract class BaseAdapterDelegate extends AbsAdapterDelegate<List<Item>>
        implements View.OnClickListener {
    private final LayoutInflater layoutInflater;

    private List<Item> items;

    private int position;

    private Context context;

    public BaseAdapterDelegate(Context context, int viewType) {
        super(viewType);
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    // Instantiates the ViewHolder class via its (View) constructor; throws with the cause on failure
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        RecyclerView.ViewHolder viewHolder = null;
        try {
            // The holder class must declare a constructor taking a single View; setAccessible lets
            // a non-public one be used too.
            Constructor<?> constructor = onGetViewHolder().getDeclaredConstructor(
                    View.class);
            constructor.setAccessible(true);
            // Inflating with attachToRoot false takes layout params from parent and leaves
            // attaching the view to the RecyclerView.
            viewHolder = (RecyclerView.ViewHolder) constructor.newInstance(layoutInflater.inflate(onLayoutId(), parent, false));

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return viewHolder;
    }

    //设置并显示文字
    public static void setText(CharSequence text, TextView textView) {
        setTextWithDefault(text, "", textView);
    }


    //设置文字
    public static void setTextWithDefault(CharSequence text,
                                          String defaultText, TextView textView) {
        // A null textView is skipped; a null text falls back to defaultText, which setText makes
        // an empty string.
        if (null != textView) {
            if (null == text) {
                text = defaultText;
            }
            textView.setText(text);
        }
    }

    //控件显示
    public static void setViewVisible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }

    }


    //控件消失
    public static void setViewGone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    protected Object[] getBeans() {
        // Reads the cached list at the cached position, so it reflects the last list seen by
        // isForViewType and the last bound position.
        return items.get(position).getDataWrapper().getBeans();
    }

    public Context getContext() {
        return context;
    }

    public String getResourceString(int resId) {
        return context.getResources().getString(resId);
    }

    @Override
    public boolean isForViewType(List<Item> items, int position) {
        // Side effect: stores the list for getBeans.
        this.items = items;
        Item item = items.get(position);
        // Matches the declared item class or any subclass of it, so an instance of a subclass also
        // matches its parent class.
        return this.onGetItemClass().isAssignableFrom(item.getClass());
    }

    @Override
    public final void onBindViewHolder(List<Item> items, int position,
                                       RecyclerView.ViewHolder holder) {
        // Saved before render so render can call getBeans for this same item.
        this.position = position;
        render(items.get(position), position, holder);
    }

    /**
     * Empty hooks; subclasses override the click methods they need.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return getViewHolder(parent);
    }

    public void onItemClick(View view) {

    }

    public void onItemLongClick(View view) {

    }

    protected abstract <T extends Item> Class onGetItemClass();

    protected abstract int onLayoutId();

    protected abstract <T extends RecyclerView.ViewHolder> Class<T>
    onGetViewHolder();

    protected abstract void render(Item item, int position,
                                RecyclerView.ViewHolder holder);

}
