/*
 * Shows goods types as selectable title tags and reports taps to one registered listener. Binding
 * stores each row's type as the item view's tag, and the adapter itself handles clicks for every
 * row by reading that tag back. Selection lives in each type's isSelected flag, and after a tap or
 * a call to setSeleted the whole list is rebound so the row styles follow those flags.
 */
package app.goods;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPinType;

import java.util.List;

public class GoodsTypeAdapter extends RecyclerView.Adapter<GoodsTypeAdapter.TypeViewHolder> implements View.OnClickListener {

    public Activity activity;
    /**
     * setData empties and refills this same list object, so the list passed to the constructor
     * changes with it.
     */
    public List<ShengPinType> types;

    /**
     * The view is null when the call comes from setSeleted rather than from a tap.
     */
    public interface OnTypeItemClickListener<Model> {
        public void onItemClick(View view, int id, Model type);
    }

    public OnTypeItemClickListener<ShengPinType> typeListener;

    public GoodsTypeAdapter(Activity activity,List<ShengPinType> destinyTypes) {
        this.activity = activity;
        this.types = destinyTypes;
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public TypeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.cbg_goods_type_title);
        }
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(final TypeViewHolder holder, final int i) {
        final ShengPinType type = types.get(i);
        holder.itemView.setTag(type);
        holder.nameView.setText(type.getGoodsTypeName());

        // Both branches set the background and the text color, so a recycled row never keeps the
        // previous type's style.
        if(type.isSelected) {
            holder.nameView.setBackgroundResource(R.drawable.cbg_mupai_checked);
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.cbg_goods_type_title_checked));
        }else {
            holder.nameView.setBackgroundResource(R.drawable.cbg_mupai_unchecked);
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.cbg_goods_type_title_new));
        }
        holder.nameView.setSelected(type.isSelected);
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cbg_goodtype_item_layout, viewGroup, false);
        // One adapter-wide listener serves every row, and onClick identifies the row through its
        // tag rather than its position.
        inflateItemView.setOnClickListener(this);
        TypeViewHolder holder = new TypeViewHolder(inflateItemView);
        return holder;
    }

    public void setData(List<ShengPinType> newTypes) {
        // Because the list is cleared first, passing the adapter's own list here would leave it
        // empty.
        this.types.clear();
        types.addAll(newTypes);
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnTypeItemClickListener<ShengPinType> typeListener) {
        this.typeListener = typeListener;
    }

    /**
     * Marks the type as selected without clearing the others, then tells the listener as if it had
     * been tapped, with a null view, and redraws. An index at or beyond the size is ignored.
     */
    public void setSeleted(int index) {
        if(types != null && index < types.size()) {
            ShengPinType type = types.get(index);
            type.setSelected(true);
            if(typeListener != null) {
                typeListener.onItemClick(null, type.getId(), type);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if(typeListener != null) {
            ShengPinType type = (ShengPinType) v.getTag();
            typeListener.onItemClick(v, type.getId(), type);
        }
        // Redraws even when no listener is set, so any flags the listener changed become visible.
        notifyDataSetChanged();
    }
}
