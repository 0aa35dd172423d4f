/*
 * Shows the names of ZalroRenMissPerson records in a RecyclerView and routes taps back to a
 * MissPersonClickListener supplied at construction. Each row has a name text, a mianhuai button
 * and a delete button. The name and the mianhuai button both report the person's name and missid
 * through onMianHuaiClick, while delete reports only the missid through onDeleteClick. replaceData
 * swaps the backing list through setList and then rebinds every row.
 */
package zalroren.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zalroren.util.ZalrorenViewUtils;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenMissPerson;
import oms.mmc.dramevex.plug.R;

public class MissPersonAdapter extends RecyclerView.Adapter<MissPersonAdapter.MissPersonHolder> {
    /**
     * Held by reference, and setList clears the old list in place, so a list the caller handed in
     * earlier is emptied when replaceData receives a different one.
     */
    public List<ZalroRenMissPerson> missPersons;
    public MissPersonClickListener listener;

    public MissPersonAdapter(List<ZalroRenMissPerson> persons, MissPersonClickListener listener) {
        missPersons = persons;
        this.listener = listener;
    }

    private void setList(List<ZalroRenMissPerson> persons) {
        if (missPersons != null && missPersons != persons) {
            missPersons.clear();
        }
        // Null input is rejected by checkNotNull, and the previous list is cleared in place first
        // unless the caller passed the same list object, which is kept as it is.
        missPersons = ZalrorenViewUtils.checkNotNull(persons);
    }

    @Override
    public int getItemCount() {
        return missPersons.size();
    }

    public void replaceData(List<ZalroRenMissPerson> persons) {
        setList(persons);
        // Must follow setList so the rebind reads the new list and its size.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MissPersonHolder holder, int position) {
        if (missPersons.size() <= 0) {
            return;
        }
        final ZalroRenMissPerson person = missPersons.get(position);
        holder.nameView.setText(person.getName());


        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must receive a
                // non-null one; the person is captured at bind time rather than looked up at tap
                // time.
                listener.onMianHuaiClick(person.getName(), person.getMissid());
            }
        });

        holder.mianHuaiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMianHuaiClick(person.getName(), person.getMissid());
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(person.getMissid());
            }
        });
    }

    @Override
    public MissPersonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zalroren_main_item, parent, false);
        return new MissPersonHolder(view);
    }

    public static class MissPersonHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView mianHuaiButton;
        public Button deleteButton;

        public MissPersonHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.zalroren_main_item_name);
            mianHuaiButton = (Button) itemView.findViewById(R.id.zalroren_main_item_mianhuai);
            deleteButton = itemView.findViewById(R.id.zalroren_main_item_delete);
        }
    }


    public interface MissPersonClickListener {

        void onMianHuaiClick(String missPersonName, int missid);

        void onDeleteClick(int missid);

        void onClick(String missPersonName);
    }

}
