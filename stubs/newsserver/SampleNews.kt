package newsserver

/**
 * The stand-in news server's own small data set: four categories with three articles each, and
 * three topics (two news topics and one news-world topic) gathered in one collection. Image URLs
 * are left empty.
 */
internal object SampleNews {
    class Category(val code: String, val name: String, val action: String)

    class Article(val category: String, val id: String, val headline: String, val layout: String, val topic: String = "")

    class Topic(val tNo: String, val root: String, val title: String, val titleShort: String, val abstract: String, val parent: String = "0", val children: List<String> = emptyList())

    const val SITE = "https://www.kestrel-news.example"

    val categories = listOf(
        Category("aipl", "政治", "fix"),
        Category("aopl", "國際", "fix"),
        Category("ait", "科技", "float"),
        Category("acul", "文化", "float"),
    )

    val articles = listOf(
        Article("aipl", "202501010001", "立法院三讀通過能源轉型條例", "H", "1001"),
        Article("aipl", "202501010002", "地方選舉投票率創新高", "W", "1002"),
        Article("aipl", "202501010003", "行政院提出新年度預算案", "X"),
        Article("aopl", "202501010004", "國際太空站完成新模組對接", "H", "1003"),
        Article("aopl", "202501010005", "各國代表齊聚氣候峰會", "W", "1001"),
        Article("aopl", "202501010006", "歐洲多國舉行大選", "X", "1002"),
        Article("ait", "202501010007", "國產無人機完成首次試飛", "H"),
        Article("ait", "202501010008", "太陽能板回收技術突破", "W", "1001"),
        Article("ait", "202501010009", "月球探測器傳回首批影像", "X", "1003"),
        Article("acul", "202501010010", "國家劇院推出新年音樂會", "H"),
        Article("acul", "202501010011", "古蹟修復工程完工開放參觀", "W"),
        Article("acul", "202501010012", "年度好書獎名單揭曉", "X"),
    )

    val topics = listOf(
        Topic("1001", "newstopic", "能源轉型全紀錄", "能源轉型", "再生能源政策與產業的最新進展。", "2001"),
        Topic("1002", "newstopic", "選舉觀察站", "選舉觀察", "國內外選舉的動態與分析。", "2001"),
        Topic("1003", "newsworld", "太空探索新時代", "太空探索", "各國太空任務的最新消息。"),
        Topic("2001", "newstopic", "年度焦點專題", "年度焦點", "本年度最受關注的專題。", "0", listOf("1001", "1002")),
    )

    fun categoryName(code: String): String? = categories.firstOrNull { it.code == code }?.name
}
