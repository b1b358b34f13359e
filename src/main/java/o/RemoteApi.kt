package o

import com.prirero.android.activation.data.TplInvitationResponse
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.models.InvitationResponse
import com.prirero.android.models.pdf.PdfAnnotationAnswer
import com.prirero.android.models.pdf.PdfAnnotationDocument
import com.prirero.android.pushtoken.PushToken
import com.prirero.android.ui.livestream.model.Reactions
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Service to define routes and make calls
 */
interface RemoteApi {
  /**
   * Get resource
   * Will not fail when failure HTTP code is received, but will also have response in Response
   */
  @GET
  suspend fun getResource(
    @Url path: String,
    @HeaderMap headers: Map<String, Any>
  ): Response<ResponseBody>

  /**
   * Manage invitation for TPL
   * Will not fail when failure HTTP code is received, but will also have response in Response
   */
  @POST
  suspend fun manageTplInvitation(
    @Url path: String,
    @Body params: Map<String, Any>,
    @HeaderMap headers: Map<String, Any>
  ): Response<TplInvitationResponse>


  /**
   * Delete resource
   * Will not fail when failure HTTP code is received, but will also have response in Response
   */
  @DELETE
  suspend fun deleteResource(
    @Url path: String,
    @HeaderMap headers: Map<String, Any>
  ): Response<Map<String, Any>>


  /**
   * Post resource
   * Will not fail when failure HTTP code is received, but will also have response in Response
   */
  @POST
  suspend fun postResource(
    @Url path: String,
    @Body params: Map<String, Any>,
    @HeaderMap headers: Map<String, Any>
  ): Response<ResponseBody>

  /**
   * Upload file
   */
  @Multipart
  @POST
  suspend fun uploadFile(
    @Url uploadUrl: String,
    @Part file: MultipartBody.Part?,
    @Part params: MutableList<MultipartBody.Part>
  ): Response<Map<String, Any>>

  /**
   * Get node info
   */
  @GET
  suspend fun getNodeInfoFromScheme(
    @Url path: String,
    @HeaderMap headers: Map<String, Any>
  ): Response<NodeInfo>

  /**
   * Mark Invitation as Opened
   */
  @POST
  suspend fun markInvitationAsOpened(
    @Url path: String,
    @Body params: Map<String, Any>
  ): Response<InvitationResponse>

  /**
   * No Response wrapper: the body is discarded and a non-success status throws HttpException
   * instead of returning.
   */
  @POST
  suspend fun postLocalActionOnNode(@Url path: String)

  /**
   * When omitted, the body map is empty and no per-call headers are added.
   */
  @POST
  suspend fun postResponse(
    @Url path: String,
    @Body params: Map<String, Any> = emptyMap(),
    @HeaderMap headers: Map<String, Any> = emptyMap()
  ): Response<Map<String, Any>>

  @POST
  suspend fun postEvent(
    @Url path: String,
    @Body params: MutableMap<String, Any>,
    @HeaderMap headers: MutableMap<String, Any>
  ): Response<PrireRoEvent>


  /**
   * Same request as fetchMap; only the header map type differs.
   */
  @GET
  suspend fun getMap(
    @Url path: String,
    @HeaderMap headers: MutableMap<String, Any>
  ): Response<Map<String, Any>>

  @GET
  suspend fun fetchMap(
    @Url path: String,
    @HeaderMap headers: Map<String, Any>
  ): Response<Map<String, Any>>


  @POST
  suspend fun postPushToken(
    @Url path: String,
    @Body params: MutableMap<String, Any>,
    @HeaderMap headers: MutableMap<String, Any>
  ): Response<PushToken>

  /**
   * No header map, so only client-wide headers are sent.
   */
  @GET
  suspend fun getReactions(@Url path: String): Response<Reactions>

  @POST
  suspend fun postOpenedInviteLog(
    @Url path: String,
    @Body params: MutableMap<String, Any>,
    @HeaderMap headers: MutableMap<String, Any>
  ): Response<Method>


  /**
   * The response body must be a top-level JSON array of objects.
   */
  @GET
  suspend fun getList(
    @Url path: String,
    @HeaderMap headers: MutableMap<String, Any>
  ): Response<List<Map<String, Any>>>


  /**
   * Returns the raw body. A non-success status does not throw; its content is in errorBody().
   */
  @PUT
  suspend fun putResource(
    @Url path: String,
    @Body body: Map<String, Any>,
    @HeaderMap headers: Map<String, Any>
  ): Response<ResponseBody>

  /**
   * A non-success status leaves body() null rather than throwing.
   */
  @GET
  suspend fun getDocumentForBook(@Url path: String): Response<PdfAnnotationDocument>

  @POST
  suspend fun postAnswerForQuestion(
    @Url path: String,
    @Body body: Map<String, Any>
  ): Response<PdfAnnotationAnswer>
}
