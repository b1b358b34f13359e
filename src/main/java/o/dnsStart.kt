package o

/** The value a DefaultInstance is made with (a mangled name of the first commit's). */
class dnsStart
