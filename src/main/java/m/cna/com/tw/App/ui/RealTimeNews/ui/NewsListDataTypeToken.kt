/*
 * Gives Gson the NewsListData type through TypeToken's captured type argument.
 */
package m.cna.com.tw.App.ui.RealTimeNews.ui

import com.google.gson.reflect.TypeToken
import m.cna.com.tw.App.DataModel.NewsListDataModel.NewsListData

class NewsListDataTypeToken : TypeToken<NewsListData>()
