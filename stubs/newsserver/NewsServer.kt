/*
 * Builds every answer from the fixed in-memory SampleNews set, chosen by the request path and the
 * value.category, value.tNo and value.keyword query parameters, so a given request gets the same
 * answer each time. Image, audio and intro fields come back empty, and CreateTime is a fixed
 * string.
 */
package newsserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import newsserver.SampleNews.Article
import newsserver.SampleNews.Topic

/**
 * Stand-in for the news API's server, which can't be reached here: a plain HTTP server on this
 * machine that answers every call of api.ApiService from the SampleNews data set, working each
 * answer out from the request: the list of the asked category, the topic asked by number, the
 * articles that match a search word. It records the push tokens it is sent.
 *
 * Start it with NewsServer.start() and point the app at baseUrl through the system property
 * news.api.baseUrl (api.ApiClient.BASE_URL_PROPERTY).
 */
class NewsServer private constructor(private val server: HttpServer) {
    private val gson = Gson()
    private val tokens = mutableListOf<String>()

    /** The address to give the app, such as "http://127.0.0.1:40123/". */
    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/"

    /** The push tokens registered so far, in order. */
    val registeredTokens: List<String>
        get() = synchronized(tokens) { tokens.toList() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val category = query["value.category"].orEmpty()
        val tNo = query["value.tNo"].orEmpty()
        val answer: Any? = when (exchange.requestURI.path) {
            "/api/index" -> index()
            "/api/menus" -> menus()
            "/api/instant" -> instant()
            "/api/categories" -> result(true, mapOf("Items" to SampleNews.categories.map { mapOf("Category" to it.code, "Name" to it.name, "Action" to it.action) }))
            "/api/list" -> newsList(category)
            "/api/topic" -> topic(category, tNo)
            "/api/collection" -> collection(tNo)
            "/api/followup" -> followup()
            "/api/search" -> search(query["value.keyword"].orEmpty())
            "/api/register" -> register(exchange.requestBody.reader().readText())
            else -> null
        }
        val body = (if (answer == null) "{}" else gson.toJson(answer)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        // A path not listed in handle gets status 404 with the body {}.
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun result(found: Boolean, data: Any) = mapOf("Result" to if (found) "Y" else "N", "ResultData" to data)

    /**
     * Idx and the Timestamp hour come from the last two digits of the id, so 202501010007 gives
     * Idx 7 and the hour 07:00, while 202501010010 gives Idx 10; ImageM and ImageS are always
     * empty strings.
     */
    private fun item(article: Article) = mapOf(
        "ClassName" to SampleNews.categoryName(article.category), "Headline" to article.headline,
        "Id" to article.id, "Idx" to article.id.takeLast(2).trimStart('0'), "ImageM" to "", "ImageS" to "",
        "IsModal" to "false", "IsBrowser" to "false", "Layout" to article.layout,
        "Timestamp" to "2025/01/01 ${article.id.takeLast(2)}:00", "Url" to "${SampleNews.SITE}/news/${article.category}/${article.id}.aspx",
        "Duration" to "", "TNo" to article.topic, "IsCollection" to "false", "Audio" to "",
    )

    private fun topicJson(topic: Topic) = mapOf(
        "TNo" to topic.tNo, "Title" to topic.title, "TitleShort" to topic.titleShort, "Abstract" to topic.abstract,
        "ImageL" to "", "ImageM" to "", "Layout" to "", "CanFollow" to "true", "Parent" to topic.parent,
        "ChildTNos" to topic.children, "IsCollection" to (topic.children.isNotEmpty()).toString(), "Audio" to "",
    )

    private fun articlesOf(topic: Topic) = SampleNews.articles.filter { it.topic == topic.tNo || it.topic in topic.children }.map(::item)

    /** The news of a category or of a home list (headlines, editorspicks), or the topics of a section (newstopic, newsworld). */
    private fun newsList(category: String): Any {
        val items = when (category) {
            "headlines" -> headlines()
            "editorspicks" -> SampleNews.articles.filter { it.layout == "W" }
            else -> SampleNews.articles.filter { it.category == category }
        }.map(::item)
        val topics = SampleNews.topics.filter { it.root == category }.map(::topicJson)
        val name = SampleNews.categoryName(category) ?: sectionName(category)
        return result(items.isNotEmpty() || topics.isNotEmpty(), mapOf(
            "Category" to category, "CategoryIntro" to "", "CategoryName" to name, "CreateTime" to CREATE_TIME,
            "Items" to items, "Topics" to topics,
        ))
    }

    private fun topic(category: String, tNo: String): Any {
        val topic = SampleNews.topics.firstOrNull { it.tNo == tNo }
            ?: return result(false, mapOf("Items" to emptyList<Any>(), "Category" to category))
        return result(true, mapOf(
            "Items" to articlesOf(topic), "Topic" to topicJson(topic), "Category" to category.ifEmpty { topic.root },
            "CategoryIntro" to topic.abstract, "CategoryName" to sectionName(topic.root), "EmbedHint" to "", "EmbedItem" to "",
        ))
    }

    private fun collection(tNo: String): Any {
        val topic = SampleNews.topics.firstOrNull { it.tNo == tNo && it.children.isNotEmpty() }
            ?: return result(false, mapOf("Topics" to emptyList<Any>()))
        return result(true, mapOf(
            "Category" to topic.root, "CategoryIntro" to topic.abstract, "CategoryName" to sectionName(topic.root),
            "CreateTime" to CREATE_TIME, "Topic" to topicJson(topic),
            "Topics" to SampleNews.topics.filter { it.tNo in topic.children }.map(::topicJson),
        ))
    }

    /** The latest article of each category. */
    private fun headlines() = SampleNews.categories.map { c -> SampleNews.articles.first { it.category == c.code } }

    /**
     * The home index: one entry per home section, named as the home screen reads them, and one
     * NameTopic entry per topic that is not a collection, with the topic and its news.
     */
    private fun index(): Any {
        fun topicsOf(root: String) = SampleNews.topics.filter { it.root == root }.map(::topicJson)
        fun articles(category: String) = SampleNews.articles.filter { it.category == category }.map(::item)
        val live = item(SampleNews.Article("live", "202501010099", "新聞直播", "W")) + mapOf("Url" to "${SampleNews.SITE}/live.aspx")
        val sections = listOf(
            section("Instant", "instant", "快訊", headlines().take(1).map(::item), emptyList()),
            section("Headlines", "headlines", sectionName("headlines"), headlines().map(::item), emptyList()),
            section("EditorsPicks", "editorspicks", sectionName("editorspicks"), SampleNews.articles.filter { it.layout == "W" }.map(::item), emptyList()),
            section("FollowTopic", "newstopic", "追蹤議題", emptyList(), topicsOf("newstopic")),
            section("NewsTopic", "newstopic", sectionName("newstopic"), emptyList(), topicsOf("newstopic")),
            section("CultureWeekly", "acul", "文化週報", articles("acul"), emptyList()),
            section("NewsWorld", "newsworld", sectionName("newsworld"), emptyList(), topicsOf("newsworld")),
            section("Video", "ait", "影音", articles("ait").map { it + mapOf("Duration" to "01:30") }, emptyList()),
            section("LiveVideo", "live", "直播", listOf(live), emptyList()),
            section("Project", "aopl", "專案", articles("aopl"), emptyList()),
        )
        val nameTopics = SampleNews.topics.filter { it.children.isEmpty() }
            .map { section("NameTopic", it.root, sectionName(it.root), articlesOf(it), listOf(topicJson(it))) }
        return result(true, sections + nameTopics)
    }

    private fun section(name: String, code: String, categoryName: String, items: List<Any>, topics: List<Any>) = mapOf(
        "Name" to name,
        "Value" to result(items.isNotEmpty() || topics.isNotEmpty(), mapOf(
            "Category" to code, "CategoryIntro" to "", "CategoryName" to categoryName, "Items" to items,
            "Topic" to topics.firstOrNull(), "Topics" to topics, "EmbedHint" to "", "EmbedItem" to "",
        )),
    )

    private fun menus(): Any {
        fun entry(code: String, name: String) = mapOf(
            "ClassName" to code, "Headline" to name, "Idx" to "", "Id" to code, "ImageM" to "", "ImageS" to "",
            "IsModal" to "false", "IsBrowser" to "false", "Layout" to "", "Timestamp" to "",
            "Url" to "${SampleNews.SITE}/list/$code.aspx", "Duration" to "", "TNo" to "", "IsCollection" to "false", "Audio" to "",
        )
        return result(true, mapOf("Menus" to listOf(
            mapOf("CategoryName" to "即時新聞", "Items" to SampleNews.categories.map { entry(it.code, it.name) }),
            mapOf("CategoryName" to "專題", "Items" to listOf("newstopic", "newsworld").map { entry(it, sectionName(it)) }),
        )))
    }

    /** The breaking news: the latest article of the first two categories. */
    private fun instant() = result(true, mapOf(
        "Category" to "instant", "CategoryName" to "快訊", "CategoryIntro" to "",
        "Items" to SampleNews.categories.take(2).map { c -> item(SampleNews.articles.first { it.category == c.code }) },
    ))

    private fun followup() = result(true, mapOf("Followings" to listOf("newstopic", "newsworld").map { root ->
        mapOf(
            "CreateTime" to CREATE_TIME, "Category" to root, "CategoryName" to sectionName(root), "CategoryIntro" to "",
            "Topics" to SampleNews.topics.filter { it.root == root && it.children.isEmpty() }
                .map { mapOf("TNo" to it.tNo, "Title" to it.title, "TitleShort" to it.titleShort) },
        )
    }))

    private fun search(keyword: String): Any {
        val items = if (keyword.isBlank()) emptyList() else SampleNews.articles.filter { it.headline.contains(keyword, ignoreCase = true) }.map(::item)
        return result(items.isNotEmpty(), mapOf("Category" to "search", "CategoryIntro" to keyword, "CreateTime" to CREATE_TIME, "Items" to items))
    }

    /** Records the token of an "Add", forgets it on any other action. */
    private fun register(body: String): Any {
        val request = runCatching { gson.fromJson(body, JsonObject::class.java) }.getOrNull()
        // A body that is not JSON, or has no RegistrationID, gets result N and changes nothing.
        val token = request?.get("RegistrationID")?.asString ?: return mapOf("result" to "N")
        // Tokens are kept only in this list in memory, so they are lost when the server stops.
        synchronized(tokens) {
            tokens.remove(token)
            if (request.get("Action")?.asString == "Add") tokens.add(token)
        }
        return mapOf("result" to "Y")
    }

    private fun sectionName(root: String) = when (root) {
        "newstopic" -> "新聞專題"
        "newsworld" -> "新聞全球"
        "headlines" -> "重點新聞"
        "editorspicks" -> "編輯精選"
        else -> root
    }

    companion object {
        private const val CREATE_TIME = "2025/01/01 12:00"

        /** Starts a server on 127.0.0.1, on port (0 picks a free one). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): NewsServer {
            // Binding to the loopback address means only this machine can reach the server.
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val news = NewsServer(http)
            http.createContext("/") { exchange ->
                try {
                    news.handle(exchange)
                } finally {
                    exchange.close()
                }
            }
            http.start()
            return news
        }
    }
}
