package app.chat3

 /**
  * TYPE_NONE maps to a null value. The others carry chat_-prefixed strings.
  */
 enum  class ChatType (val value : String?){
    TYPE_NONE( null),
    TYPE_PEER("chat_peer"),
    TYPE_MWARRIOR("chat_mwarrior");

    /** The server key of this value. */
    val key: String? get() = value
 }
