/*
 * Supplies Gson with the generic type List<Item> for audio lists.
 */
package m.cna.com.tw.App.ui.PlayAudio

import com.google.gson.reflect.TypeToken
import m.cna.com.tw.App.DataModel.NewsDataModel.Item

internal class AudioListTypeToken : TypeToken<List<Item>>()
