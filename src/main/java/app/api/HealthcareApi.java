/*
 * Declares the healthcare endpoints as Retrofit coroutine calls. Retrofit builds each request from
 * the annotations and resumes the trailing Continuation with the decoded body, or with an
 * exception on a non-2xx reply. A user is created by POST and later changed by PUT on
 * healthcare_users/me, and both take the same HealthcareUserRequest body.
 */
package app.api;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import tv.every.delishkitchen.core.model.healthcare.GetHealthcarePhysicalRecordResponse;
import tv.every.delishkitchen.core.model.healthcare.HealthcareAdviceResponse;
import tv.every.delishkitchen.core.model.healthcare.HealthcareHomeResponse;
import tv.every.delishkitchen.core.model.healthcare.HealthcarePhysicalRecordRequest;
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserRequest;
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserResponse;
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserWeightChangeResponse;
import tv.every.delishkitchen.core.model.healthcare.UpdateHealthcarePhysicalRecordResponse;

public interface HealthcareApi {
  @POST("/2.0/healthcare_users")
  Object createHealthcareUser(@Body HealthcareUserRequest healthcareUserRequest,
      Continuation<? super HealthcareUserResponse> continuation);

  /**
   * The date string goes out as given, since no format is enforced here, and a null date drops the
   * parameter.
   */
  @GET("/2.0/healthcare_home")
  Object getHealthcareHome(@Query(value = "date") String date,
      Continuation<? super HealthcareHomeResponse> continuation);

  @GET("/2.0/healthcare_advices/daily")
  Object getDailyHealthcareAdvice(@Query(value = "date") String date,
      Continuation<? super HealthcareAdviceResponse> continuation);

  @GET("/2.0/healthcare_users/me")
  Object getHealthcareUser(Continuation<? super HealthcareUserResponse> continuation);

  /**
   * from and to bound the record range, and either one left null is omitted from the query.
   */
  @GET("/2.0/healthcare_users/me/physical_records")
  Object getPhysicalRecords(@Query(value = "from") String from, @Query(value = "to") String to,
      Continuation<? super GetHealthcarePhysicalRecordResponse> continuation);

  /**
   * targetWeight is written in its toString form, so 60f is sent as target_weight=60.0.
   */
  @GET("/2.0/healthcare_users/me/weight_changes")
  Object getWeightChanges(@Query(value = "healthcare_course") String healthcareCourse,
      @Query(value = "target_weight") float targetWeight,
      Continuation<? super HealthcareUserWeightChangeResponse> continuation);

  @PUT("/2.0/healthcare_users/me")
  Object updateHealthcareUser(@Body HealthcareUserRequest healthcareUserRequest,
      Continuation<? super HealthcareUserResponse> continuation);

  /**
   * Physical records are written with PUT on the collection path, not on a per-record id.
   */
  @PUT("/2.0/healthcare_users/me/physical_records")
  Object updatePhysicalRecord(@Body HealthcarePhysicalRecordRequest healthcarePhysicalRecordRequest,
      Continuation<? super UpdateHealthcarePhysicalRecordResponse> continuation);
}
