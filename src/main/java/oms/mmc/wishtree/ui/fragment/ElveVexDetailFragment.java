/*
 * Shows one plate's cover and reports taps on it. onCreate pulls the plate wrapper and its
 * position out of the fragment arguments, onViewCreated loads the cover and shows or hides a free
 * badge based on the plate level, and a tap sends that position as a PlatePositionEvent.
 */
package oms.mmc.wishtree.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.wish.PlateLevel;

import events.PlatePositionEvent;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import oms.mmc.wishtree.R;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;

public class ElveVexDetailFragment extends Fragment {

    public static final String BUNDLE_KEY_PAY_CHOOSE_POSITION = "key_choose_position";

    public ElveVexTypeWrapper plateWrapper;
    public int choosePosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The wrapper key is a literal rather than a constant, so callers must use exactly this
        // key; a missing entry leaves plateWrapper null, which onViewCreated handles.
        plateWrapper = (ElveVexTypeWrapper) arguments.getSerializable("wish_plate_pay_wrapper");
        // Bundle.getInt yields 0 when the key is absent, so a missing position reports the first
        // slot.
        choosePosition = arguments.getInt(BUNDLE_KEY_PAY_CHOOSE_POSITION);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wishingtree_item_bar_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView plateView = view.findViewById(R.id.plate_iv);
        final ImageView freeSymbolView = view.findViewById(R.id.free_symbol_iv);
        // With no wrapper the cover is not loaded and the free badge is hidden.
        if (plateWrapper != null) {
            ImageLoader2.getInstance().loadUrlImage(getActivity(), plateWrapper.getCoverUrl(), plateView, R.drawable.aldalor_default_ic);
            int level = plateWrapper.getLevel();
            if (PlateLevel.isFreePlate(level)) {
                freeSymbolView.setVisibility(View.VISIBLE);
            } else {
                freeSymbolView.setVisibility(View.GONE);
            }
        }else{
            freeSymbolView.setVisibility(View.GONE);
        }




        // The listener is set even without a wrapper, so taps still report choosePosition.
        plateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlatePositionEvent.send(choosePosition);
            }
        });
    }
}
