/*
 * Closed set of field keys; each object carries its key string in type, and these keys are not
 * upper-case.
 */
package com.dalvovel.net.trek.sealed

sealed class SrcShowField(var type: String){
    object ADM : SrcShowField("adm")
    object URL: SrcShowField("widget_url")
    object HTML: SrcShowField("widget_html")
    object VAST_URL: SrcShowField("vastTag")
    object VAST_XML: SrcShowField("vastXml")
}
