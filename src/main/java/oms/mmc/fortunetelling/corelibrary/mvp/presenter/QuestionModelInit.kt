/*
 * Function object that returns a new, empty HomeFortuneDayQuestionBinder.Item each time it is
 * invoked.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayQuestionBinder

object QuestionModelInit : () -> HomeFortuneDayQuestionBinder.Item {
    override fun invoke(): HomeFortuneDayQuestionBinder.Item {
        return HomeFortuneDayQuestionBinder.Item()
    }
}
