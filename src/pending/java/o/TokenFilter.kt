package o

class TokenFilter
