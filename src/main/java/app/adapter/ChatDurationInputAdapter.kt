/*
 * Turns a resume-chat mutation input into JSON fields for Apollo. toJson always writes chatId and
 * duration. It writes reconnect and clientMutationId only when they are Optional.Present, so an
 * absent field is left out instead of being sent as null. fromJson always throws, so this adapter
 * works only for writing. The object also holds two attribute-id arrays as static fields, and a
 * helper that builds a coroutine main dispatcher from a factory.
 */
package app.adapter

import com.calvavo.R
import app.api.types.ResumeChatMutationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory
import kotlinx.coroutines.InternalCoroutinesApi
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object ChatDurationInputAdapter : Adapter<ResumeChatMutationInput> {
  // Styleable attribute sets of FlexboxLayout and its layout params
  @JvmField
  val flexboxLayoutAttrs = intArrayOf(R.attr.alignContent, R.attr.alignItems, R.attr.dividerDrawable,
    R.attr.dividerDrawableHorizontal, R.attr.dividerDrawableVertical, R.attr.flexDirection, R.attr.flexWrap,
    R.attr.justifyContent, R.attr.maxLine, R.attr.showDivider, R.attr.showDividerHorizontal,
    R.attr.showDividerVertical)

  @JvmField
  val flexboxLayoutParamsAttrs = intArrayOf(R.attr.layout_alignSelf, R.attr.layout_flexBasisPercent, R.attr.layout_flexGrow,
    R.attr.layout_flexShrink, R.attr.layout_maxHeight, R.attr.layout_maxWidth, R.attr.layout_minHeight,
    R.attr.layout_minWidth, R.attr.layout_order, R.attr.layout_wrapBefore)

  // Lets the factory report its failure before the error is rethrown
  @JvmStatic
  @OptIn(InternalCoroutinesApi::class)
  fun tryCreateDispatcher(factory: MainDispatcherFactory, allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher {
    // Any Throwable from createDispatcher, Errors included, first triggers hintOnError and is then
    // rethrown unchanged. If hintOnError throws itself, that newer exception replaces the original
    // one.
    try {
      return factory.createDispatcher(allFactories)
    } catch (e: Throwable) {
      factory.hintOnError()
      throw e
    }
  }

  /**
   * Never reads from the reader, so no input type can be parsed here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeChatMutationInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only names and values, so the caller must already have begun the enclosing JSON object.
   * Example: with reconnect Absent and clientMutationId Present(null), the output gets chatId,
   * duration and "clientMutationId": null, and no reconnect key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResumeChatMutationInput) {
    writer.name("chatId")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatId)
    writer.name("duration")
    IntAdapter.toJson(writer, customScalarAdapters, value.duration)
    if (value.reconnect is Optional.Present) {
      writer.name("reconnect")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.reconnect)
    }
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
