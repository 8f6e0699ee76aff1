package api

import m.cna.com.tw.App.DataModel.CollectionDataModel.TopicCollectionData
import m.cna.com.tw.App.DataModel.FollowupDataModel.FollowupData
import m.cna.com.tw.App.DataModel.InstantDataModel.InstantData
import m.cna.com.tw.App.DataModel.MenusDataModel.MenusOptionData
import m.cna.com.tw.App.DataModel.NewsCategoryDataModel.CategoryData
import m.cna.com.tw.App.DataModel.NewsDataModel.SyraTixData
import m.cna.com.tw.App.DataModel.NewsListDataModel.NewsListData
import m.cna.com.tw.App.DataModel.NewsTopicDataModel.NewsTopicData
import m.cna.com.tw.App.DataModel.RegisterDataModel.ActionRegisterData
import m.cna.com.tw.App.DataModel.RegisterDataModel.RegisterData
import m.cna.com.tw.App.DataModel.SearchDataModel.SearchData
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The news API. Queries name their values as the server expects: "value.category" (a section or
 * category code, such as "newstopic"), "value.tNo" (a topic number) and "value.keyword".
 */
interface ApiService {
    /** The home index. */
    @GET("api/index")
    suspend fun fetchSyraTix(): Response<SyraTixData>

    /** The drawer menus. */
    @GET("api/menus")
    suspend fun fetchMenus(): Response<MenusOptionData>

    /** The breaking news. */
    @GET("api/instant")
    suspend fun getInstantData(): Response<InstantData>

    /** The real-time news categories. */
    @GET("api/categories")
    suspend fun getCategory(): Response<CategoryData>

    /** The news of a category, with its topics (value.category). */
    @GET("api/list")
    suspend fun fetchNewsList(@QueryMap params: Map<String, String?>): Response<NewsListData>

    /** A topic and its news (value.category, value.tNo). */
    @GET("api/topic")
    suspend fun getNewsTopic(@QueryMap params: Map<String, String?>): Response<NewsTopicData>

    /** A topic collection with its child topics (value.tNo). */
    @GET("api/collection")
    suspend fun fetchCollection(@QueryMap params: Map<String, String?>): Response<TopicCollectionData>

    /** The topics offered to follow, by source. */
    @GET("api/followup")
    suspend fun getFollowupData(): Response<FollowupData>

    /** The news that match a keyword (value.keyword). */
    @GET("api/search")
    suspend fun searchNews(@QueryMap params: Map<String?, String?>): Response<SearchData>

    /** Registers a push token (action "Add"). */
    @POST("api/register")
    fun actionRegister(@Body data: ActionRegisterData): Call<RegisterData>
}
