package app

class UpdateNotifierImpl : UpdateNotifier
