/*
 * A vertical RecyclerView that shows CalraVioEntity items through a CalraVioAdapter. setData asks
 * CeSuanController for the list stored under a name and, on success, replaces the adapter's data.
 */
package calravio.talvavan.com.lib.weight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calravio.talvavan.com.lib.adapter.CalraVioAdapter;
import calravio.talvavan.com.lib.model.CalraVioEntity;

import sdk.material.list.core.CeSuanController;
import sdk.material.list.core.callback.CeSuanEntityCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list of entities fetched by name from CalraVioController.
 */
public class CalraVioView extends RecyclerView {

    public CalraVioAdapter adapter;
    public List<CalraVioEntity> entities = new ArrayList<>();

    public CalraVioView(Context context) {
        super(context);
        initAdapter(context);
    }

    public CalraVioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdapter(context);
    }

    public final void initAdapter(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        // The cast needs the view to be created with an Activity context, or it throws
        // ClassCastException. The click handler is read from the controller once, at construction.
        adapter = new CalraVioAdapter((Activity) context, entities, CeSuanController.getInstance().getClickItemInterface());
        adapter.openLoadAnimation();
        setAdapter(adapter);
    }

    public void setData(Activity activity, String Name) {
        CeSuanController.getInstance().getList(activity, Name, new CeSuanEntityCallback() {
            @Override
            public void onFail(String errorReason) {

            }

            @Override
            public void onSuccess(List<CalraVioEntity> entityList) {
                // The whole data set is replaced with the fetched list rather than appended to.
                adapter.setNewData(entityList);
            }
        });
    }
}
