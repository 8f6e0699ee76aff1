/*
 * Captures ArrayList<NewsDataModel.Item> as a Gson TypeToken so parsing keeps the element type.
 */
package m.cna.com.tw.App.Utils

import com.google.gson.reflect.TypeToken
import m.cna.com.tw.App.DataModel.NewsDataModel.Item

class ArticleUtilityUtiReadMyStory1 : TypeToken<ArrayList<Item>>()
