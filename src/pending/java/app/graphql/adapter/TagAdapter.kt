package app.graphql.adapter

import app.api.types.Platform
import app.graphql.VerifyOtpAndCreateUserMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object TagAdapter : a_2<VerifyOtpAndCreateUserMutation.AgeRangeTag> {
    val RESPONSE_NAMES = listOf("id", "name", "displayName", "platform", "tagType")

    override fun d(reader: d_2, customScalarAdapters: f_2): VerifyOtpAndCreateUserMutation.AgeRangeTag {
      var id: kotlin.Any? = null
      var name: String? = null
      var displayName: String? = null
      var platform: Platform? = null
      var tagType: String? = null

      // A null platform value throws NullPointerException in branch 3 rather than mapping to
      // UNKNOWN__.
      while(true) {
        when (reader.b1(RESPONSE_NAMES)) {
          0 -> id = b_2.e_4.d(reader, customScalarAdapters)
          1 -> name = b_2.a.d(reader, customScalarAdapters)
          2 -> displayName = b_2.a.d(reader, customScalarAdapters)
          // Unrecognized raw values map to UNKNOWN__
          3 -> platform = reader.r()!!.let { rawValue ->
            Platform.values().firstOrNull { it.value == rawValue } ?: Platform.UNKNOWN__
          }
          4 -> tagType = b_2.f.d(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, name, displayName and platform are required and throw NullPointerException when
      // absent. Only tagType may be null.
      return VerifyOtpAndCreateUserMutation.AgeRangeTag(
        id = id!!,
        name = name!!,
        displayName = displayName!!,
        platform = platform!!,
        tagType = tagType
      )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: VerifyOtpAndCreateUserMutation.AgeRangeTag) {
      writer.q1("id")
      b_2.e_4.e(writer, customScalarAdapters, value.id)
      writer.q1("name")
      b_2.a.e(writer, customScalarAdapters, value.name)
      writer.q1("displayName")
      b_2.a.e(writer, customScalarAdapters, value.displayName)
      writer.q1("platform")
      // This writes the enum's own value, so an unrecognized platform read as UNKNOWN__ is written
      // back as UNKNOWN__'s value, not the raw string that came in.
      writer.S(value.platform.value)
      writer.q1("tagType")
      b_2.f.e(writer, customScalarAdapters, value.tagType)
    }
  }
