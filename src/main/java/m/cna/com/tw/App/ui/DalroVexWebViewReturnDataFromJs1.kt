/*
 * Wraps the plain NewsDataModel Item type in a Gson TypeToken.
 */
package m.cna.com.tw.App.ui

import com.google.gson.reflect.TypeToken
import m.cna.com.tw.App.DataModel.NewsDataModel.Item

class DalroVexWebViewReturnDataFromJs1 : TypeToken<Item>()
