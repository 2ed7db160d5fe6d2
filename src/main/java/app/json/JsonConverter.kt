package app.json

/** The repositories' JSON converter (the corners repository holds one; no member is called yet). */
class JsonConverter
