/*
 * Runs a two-option questionnaire of questionCount questions inside a ViewFlipper, one child view
 * per question. Choosing an option stores it in checkedMap under currentIndex, then appends the
 * next question, or after the last one a result view, and flips forward; going back flips backward
 * and removes the newest child. At the end each stored answer selects one of two eight-digit score
 * strings from QuestionText. These are summed per letter, and the stronger letter of each of the
 * four pairs forms the type. The type is shown with its ResultText description and saved in
 * resultInfo for sharing.
 */
package oms.mmc.fortunetelling.hesperian_fate.mbti.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.ui.ShareDialogHelper;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.fortunetelling.hesperian_fate.mbti.data.QuestionText;
import oms.mmc.fortunetelling.hesperian_fate.mbti.data.ResultText;
import oms.mmc.dramevex.plug.R;

public class QuestionFragment extends BaseDrameVexMMCFragment {

	/**
	 * 1-based number of the question on screen and the key used in checkedMap; it starts at 0 so
	 * the first createQuestionView call produces question 1.
	 */
	int currentIndex = 0;
	/**
	 * Decides both the last-question test in the listener and the title choice; only 28 and 93 get
	 * their own title.
	 */
	private int questionCount;

	public QuestionFragment() {
	}

	public Handler handler = new Handler();

	private View rootView;
	
	/** 按钮控件 */
	Button preButton;
	ViewFlipper viewFlipper;
	ProgressBar progressBar;
	
	/** 事件监听 */
	CheckedChangeListener checkListener;
	
	/** 存放问卷填写结果的hashMap,key为问题的序号，value为答案的序号(0或1)*/
	private Map<Integer, Integer> checkedMap = new HashMap<Integer, Integer>();
	
	/** 存放问卷评测结果*/
	private String[] resultInfo = new String[2];

	@Override
	public final View getFragmentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// 获取问卷形式的参数
		questionCount = getArguments().getInt("type_of_question", 28);

		rootView = layoutInflater.inflate(R.layout.mbti_question_fragment_layout, null);
		checkListener = new CheckedChangeListener();
		preButton = rootView.findViewById(R.id.pre_question_button_question);
		viewFlipper = rootView.findViewById(R.id.question_viewFlipper_question);
		progressBar = rootView.findViewById(R.id.question_progressBar_question);
		// Creates question 1 and sets currentIndex to 1.
		viewFlipper.addView(createQuestionView());

		// 动画切换
		viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.mbti_left_in));
		viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.mbti_left_out));
		// With a single child, showNext wraps around to that same child, so question 1 stays
		// displayed.
		viewFlipper.showNext();

		// 设置进度条的最大值
		progressBar.setMax(questionCount);

		// 按钮点击的监听

		preButton.setOnClickListener(new PreQuestionListener(this));

		return rootView;
	}

	/**
	 * Increments currentIndex before loading anything, so called at 3 it builds question 4 and
	 * posts a QuestionShowTask 700 ms later.
	 */
	private View createQuestionView() {

		currentIndex++;
		View questionView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.mbti_question_item, null);
		TextView textView_subjectOfQuestion = (TextView) questionView
				.findViewById(R.id.subject_of_question_question_item);
		RadioGroup radioGroup = questionView.findViewById(R.id.options_of_question_radioGroup_question_item);
		RadioButton radioBtn1 = questionView.findViewById(R.id.option1_of_question_radioButton_question_item);
		RadioButton radioBtn2 = questionView.findViewById(R.id.option2_of_question_radioButton_question_item);
		// The option ids are 0 and 1, so the checkedId the listener receives is the answer index.
		// The scoring loop uses that index to pick half of the "#"-split score string.
		radioBtn1.setId(0);
		radioBtn2.setId(1);
		radioGroup.setOnCheckedChangeListener(checkListener);

		// 解析题目，获取问题的题目和答案
		String[] questInfo = QuestionText.getQuestion(getActivity(), currentIndex, questionCount);
		textView_subjectOfQuestion.setText(currentIndex + "." + questInfo[0]);
		radioBtn1.setText(questInfo[1]);
		radioBtn2.setText(questInfo[2]);

		handler.postDelayed(new QuestionShowTask(this), 700);

		// 去掉第一页的上一题按钮
		if (currentIndex != 1) {
			preButton.setVisibility(View.VISIBLE);
		} else {
			preButton.setVisibility(View.INVISIBLE);
		}

		return questionView;
	}

	// 返回上一题，移除当前题目，稍后再恢复上一题的选项监听
	void showPreviousQuestion() {
		currentIndex--;
		viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.mbti_right_in));
		viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.mbti_right_out));
		viewFlipper.showPrevious();
		// On a single child nothing is removed, but currentIndex has already been decremented.
		if (viewFlipper.getChildCount() > 1) {
			viewFlipper.removeViewAt(viewFlipper.getChildCount() - 1);
			RadioGroup radioGroup = (RadioGroup) ((ViewGroup) viewFlipper.getChildAt(viewFlipper.getChildCount() - 1))
					.findViewById(R.id.options_of_question_radioGroup_question_item);
			// While the listener is null, checking an option on the restored question stores
			// nothing and advances nothing, until RestoreCheckListenerTask runs 700 ms later. The
			// earlier answer stays checked in that view and in checkedMap.
			radioGroup.setOnCheckedChangeListener(null);
			handler.postDelayed(new RestoreCheckListenerTask(this, radioGroup), 700);
		}

		// 去掉第一页的上一题按钮
		if (currentIndex != 1) {
			preButton.setVisibility(View.VISIBLE);
		} else {
			preButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void setupTitle(TextView textView) {
		super.setupTitle(textView);
		// 根据问卷的内容是28项或93项，选择title
		if (questionCount == 28) {
			textView.setText(getActivity().getResources().getString(R.string.mbti_28_questions_of_mbti));
		} else if (questionCount == 93) {
			textView.setText(getActivity().getResources().getString(R.string.mbti_93_questions_of_mbti));
		}
	}

	@Override
	public final void onShareClicked() {
		// Shared text is the type label followed by the type code, a newline and the description.
		String str = getActivity().getString(R.string.mbti_xingge_leixing) + resultInfo[0] + "\n" + resultInfo[1];
		ShareDialogHelper.share(getActivity(), getView(), str);
	}

	@Override
	public String getFragmentName() {
		return "MBTI_Question";
	}

	/**
	 * One instance serves every question's RadioGroup; it records against currentIndex rather than
	 * the group that fired, so it relies on the firing group being the displayed question.
	 */
	final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
		private CheckedChangeListener() {
		}

		@Override
		public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
			// RadioGroup reports -1 when its check is cleared; that case records nothing and
			// advances nothing.
			if (checkedId != -1) {

				checkedMap.put(currentIndex, checkedId);
				Log.i("info", "mCheckedMapData = " + checkedMap);

				View questionView;

				// 显示下一题或结果
				if (currentIndex < questionCount) {
					questionView = createQuestionView();
				} else {

					// 结果页
					questionView = LayoutInflater.from(getActivity()).inflate(R.layout.mbti_result_fragment_layout,
							null);
					TextView textView_Type = questionView.findViewById(R.id.type_of_question_textView_result);
					TextView textView_result = (TextView) questionView
							.findViewById(R.id.result_of_question_textView_result);

					// 记录每个题目的结果的HashMap,key为E,I,S,N,T,F,J,P,value为结果累加分值
					FragmentActivity mActivity = getActivity();
					String key;
					int value;
					// Because the keys run from 1 without gaps, this equals questionCount when the
					// last question is answered.
					int questions=checkedMap.size();
					String[] resultArr;
					Map<String, Integer> resultMap = new HashMap<String, Integer>();
					resultMap.put("E", 0);
					resultMap.put("I", 0);
					resultMap.put("S", 0);
					resultMap.put("N", 0);
					resultMap.put("T", 0);
					resultMap.put("F", 0);
					resultMap.put("J", 0);
					resultMap.put("P", 0);

					for (int i = 1; i <= questions; i++) {

						// 读取结果
						resultArr = QuestionText.getQuestion(mActivity, i, questions)[3].split("#");
						String s = resultArr[checkedMap.get(i)];

						key = "E";
						value = resultMap.get(key) + (s.charAt(0) - '0');
						resultMap.put(key, value);
						key = "I";
						value = resultMap.get(key) + (s.charAt(1) - '0');
						resultMap.put(key, value);
						key = "S";
						value = resultMap.get(key) + (s.charAt(2) - '0');
						resultMap.put(key, value);
						key = "N";
						value = resultMap.get(key) + (s.charAt(3) - '0');
						resultMap.put(key, value);
						key = "T";
						value = resultMap.get(key) + (s.charAt(4) - '0');
						resultMap.put(key, value);
						key = "F";
						value = resultMap.get(key) + (s.charAt(5) - '0');
						resultMap.put(key, value);
						key = "J";
						value = resultMap.get(key) + (s.charAt(6) - '0');
						resultMap.put(key, value);
						key = "P";
						value = resultMap.get(key) + (s.charAt(7) - '0');
						resultMap.put(key, value);

					}

					Log.i("info", "resultMap=" + resultMap);

					// 判断E和I
					int scoreOfE = resultMap.get("E");
					int scoreofI = resultMap.get("I");
					String indexOfEorI;
					// Ties go to the second letter of each pair, so E=5 and I=5 gives I; the same
					// holds for N, F and P below.
					if (scoreofI >= scoreOfE) {
						indexOfEorI = "I";
					} else {
						indexOfEorI = "E";
					}

					// 判断S和N
					int scoreOfS = resultMap.get("S");
					int scoreofN = resultMap.get("N");
					String indexOfSorN;
					if (scoreofN >= scoreOfS) {
						indexOfSorN = "N";
					} else {
						indexOfSorN = "S";
					}

					// 判断T和F
					int scoreOfT = resultMap.get("T");
					int scoreofF = resultMap.get("F");
					String indexOfTorF;
					if (scoreofF >= scoreOfT) {
						indexOfTorF = "F";
					} else {
						indexOfTorF = "T";
					}

					// 判断J和P
					int scoreOfJ = resultMap.get("J");
					int scoreofP = resultMap.get("P");
					String indexOfJorP;
					if (scoreofP >= scoreOfJ) {
						indexOfJorP = "P";
					} else {
						indexOfJorP = "J";
					}

					// Four letters in fixed order, for example "INFP", used as the ResultText
					// lookup key.
					String mysoul = indexOfEorI + indexOfSorN + indexOfTorF + indexOfJorP;

					// 设置结果
					textView_Type.setText(mysoul);

					textView_result.setText(ResultText.getResult(getActivity(), mysoul)[1]);

					// 结果提示信息
					resultInfo[0] = mysoul;
					// The description is looked up a second time, with the same type and the same
					// index 1 as the text shown above.
					resultInfo[1] = ResultText.getResult(getActivity(), mysoul)[1];

					// 其他的控件隐藏,直接显示结果界面
					preButton.setVisibility(View.GONE);
					progressBar.setVisibility(View.GONE);
					getTopBarView().getTopTextView().setText(
							getActivity().getResources().getString(R.string.mbti_ceshi_jieguo));
					setShareEnabled(true);
					setupRightButton(getTopBarView().getRightButton());
				}

				// The animations are set to left-side ones each time, because showPreviousQuestion
				// may have left right-side animations on the flipper.
				viewFlipper.addView(questionView);
				viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.mbti_left_in));
				viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.mbti_left_out));
				viewFlipper.showNext();
			}
		}
	}

}
