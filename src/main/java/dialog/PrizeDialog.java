package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import oms.mmc.meirixiuxing.R;

/**
 * Reward of a daily task: the merit (heart) and coin (currency) amounts it gave, each on its own
 * line, and a button to close it.
 */
public class PrizeDialog extends Dialog {

    public final TextView heartView;
    public final TextView currencyView;
    public final View submitView;

    public PrizeDialog(Context context) {
        super(context);
        setContentView(R.layout.meirixiuxing_prize_dialog);
        heartView = findViewById(R.id.daytask_prize_heart);
        currencyView = findViewById(R.id.daytask_prize_currency);
        submitView = findViewById(R.id.daytask_prize_submit);
    }

    public void setHeartText(int heart) {
        heartView.setText(getContext().getString(R.string.daytask_prize_heart, heart));
    }

    public void setCurrencyText(int currency) {
        currencyView.setText(getContext().getString(R.string.daytask_prize_currency, currency));
    }

    public void setHeartVisibility(int visibility) {
        heartView.setVisibility(visibility);
    }

    public void setCurrencyVisibility(int visibility) {
        currencyView.setVisibility(visibility);
    }

    public void setOnSubmitClickListener(View.OnClickListener listener) {
        submitView.setOnClickListener(listener);
    }
}
