/*
 * Declares Retrofit suspend calls for surveys. They fetch surveys for a route and ID, post survey
 * data, record actions on a survey or on one question, and submit a question answer. The
 * per-question calls carry two path IDs, survey_data_id then survey_id, so their argument order
 * matters. A nested helper supplies a default id before forwarding to getSurveys.
 */
package app.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import tv.every.delishkitchen.core.model.Empty;
import tv.every.delishkitchen.core.model.survey.GetSurveysDto;
import tv.every.delishkitchen.core.model.survey.PostSurveysData;
import tv.every.delishkitchen.core.model.survey.SurveyActionRequest;
import tv.every.delishkitchen.core.model.survey.SurveyQuestionActionRequest;
import tv.every.delishkitchen.core.model.survey.SurveyQuestionAnswerRequest;

public interface SurveyApi {

    // デフォルト引数の適用（mask のビットが立っている引数は既定値に置き換える）
    abstract class SurveyDefaults {
        /**
         * Only bit 1 (value 2) is tested, and it replaces id with 4; route, the bit 0 slot, has no
         * default and always comes from the caller.
         */
        public static Object getSurveysDefaults(SurveyApi surveyApi, String route, int id, Continuation continuation, int mask, Object marker) {
            // A non-null marker is refused with UnsupportedOperationException before the request.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: get");
            }
            // Example: mask 2 with id 9 requests id=4 alongside the caller's route, while mask 0
            // sends id=9.
            return surveyApi.getSurveys(route, (mask & 2) != 0 ? 4 : id, continuation);
        }
    }

    /**
     * アンケートアクション更新
     *
     * [PUT] /2.0/surveys/{survey_data_id}/action
     */
    @PUT(value = "/2.0/surveys/{survey_data_id}/action")
    Object updateSurveyAction(@Path("survey_data_id") long surveyDataId, @Body SurveyActionRequest surveyActionRequest, Continuation<? super Empty> continuation);

    /**
     * アンケート 回答
     *
     * [POST] /2.0/surveys/{survey_data_id}/questions/{survey_id}/answer
     */
    @POST(value = "/2.0/surveys/{survey_data_id}/questions/{survey_id}/answer")
    Object answerSurveyQuestion(@Path("survey_data_id") long surveyDataId, @Path("survey_id") long surveyId, @Body SurveyQuestionAnswerRequest surveyQuestionAnswerRequest, Continuation<? super Empty> continuation);

    /**
     * アンケート取得
     *
     * [GET] /2.0/surveys
     *
     * @route アンケート取得を行うルート
     * @id    アンケート取得を行う識別ID
     */
    @GET(value = "/2.0/surveys")
    Object getSurveys(@Query("route") String route, @Query("id") int id, Continuation<? super GetSurveysDto> continuation);

    /**
     * アンケート設問アクション更新
     *
     * [PUT] /2.0/surveys/{survey_data_id}/questions/{survey_id}/action
     */
    @PUT(value = "/2.0/surveys/{survey_data_id}/questions/{survey_id}/action")
    Object updateSurveyQuestionAction(@Path("survey_data_id") long surveyDataId, @Path("survey_id") long surveyId, @Body SurveyQuestionActionRequest surveyQuestionActionRequest, Continuation<? super Empty> continuation);

    /**
     * アンケート登録
     *
     * [POST] /2.0/surveys
     */
    @POST(value = "/2.0/surveys")
    Object postSurveys(@Body PostSurveysData postSurveysData, Continuation<? super Unit> continuation);
}
