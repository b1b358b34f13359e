package com.prirero.android.activation.data

/** The password calls of an account, over [dataSource] (app.ActivationDataModels holds one). */
internal class PasswordDataModel<T : PasswordDataSource>(private val dataSource: T)
