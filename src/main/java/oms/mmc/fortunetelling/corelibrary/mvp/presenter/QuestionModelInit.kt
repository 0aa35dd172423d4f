package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayQuestionBinder

/**
 * Builds a new item on every call, so callers never share one instance.
 */
object QuestionModelInit : () -> HomeFortuneDayQuestionBinder.QuestionItem {
    override fun invoke(): HomeFortuneDayQuestionBinder.QuestionItem {
        return HomeFortuneDayQuestionBinder.QuestionItem()
    }
}
