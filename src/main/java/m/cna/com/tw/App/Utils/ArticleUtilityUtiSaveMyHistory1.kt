/*
 * Captures the nullable java.util.ArrayList<Item?>? type as a Gson TypeToken.
 */
package m.cna.com.tw.App.Utils

import com.google.gson.reflect.TypeToken
import m.cna.com.tw.App.DataModel.NewsDataModel.Item

class ArticleUtilityUtiSaveMyHistory1 : TypeToken<java.util.ArrayList<Item?>?>()
