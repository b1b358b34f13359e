package app

/** Named values, several per name (the headers or params of a RequestState). */
class HeaderValues(val headers: Map<String, List<String>>)
