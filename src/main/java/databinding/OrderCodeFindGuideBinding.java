package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * View binding for the guide that shows where the WeChat and Alipay order numbers are found.
 */
public final class OrderCodeFindGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvWeChatTip;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvAlipayTip;

  @NonNull
  public final ImageView ivAlipay;

  private OrderCodeFindGuideBinding(@NonNull LinearLayout root, @NonNull ImageView ivCancel,
      @NonNull TextView tvWeChatTip, @NonNull ImageView ivWechat, @NonNull TextView tvAlipayTip,
      @NonNull ImageView ivAlipay) {
    this.root = root;
    this.ivCancel = ivCancel;
    this.tvWeChatTip = tvWeChatTip;
    this.ivWechat = ivWechat;
    this.tvAlipayTip = tvAlipayTip;
    this.ivAlipay = ivAlipay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderCodeFindGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCodeFindGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dramevex_dialog_order_code_find_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCodeFindGuideBinding bind(@NonNull View rootView) {
    ImageView ivCancel = rootView.findViewById(R.id.ivCancel);
    TextView tvWeChatTip = rootView.findViewById(R.id.tvWeChatTip);
    ImageView ivWechat = rootView.findViewById(R.id.ivWechat);
    TextView tvAlipayTip = rootView.findViewById(R.id.tvAlipayTip);
    ImageView ivAlipay = rootView.findViewById(R.id.ivAlipay);
    if (ivCancel == null || tvWeChatTip == null || ivWechat == null || tvAlipayTip == null
        || ivAlipay == null) {
      throw new NullPointerException("Missing required view in "
          + rootView.getResources().getResourceName(R.layout.dramevex_dialog_order_code_find_guide));
    }
    return new OrderCodeFindGuideBinding((LinearLayout) rootView, ivCancel, tvWeChatTip, ivWechat,
        tvAlipayTip, ivAlipay);
  }
}
