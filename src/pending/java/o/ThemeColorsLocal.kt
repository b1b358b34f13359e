package o

// Every one of the twelve slots starts out with the same default value.
val LocalThemeColors: ba<ThemeColors> = d6 {
    // The twelve arguments are separate calls in constructor order. To change one slot's default,
    // replace only its argument; the other eleven keep the shared default.
    ThemeColors(
        fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator(),
        fork.BuiltInFictitiousFunctionClassFactory.removeAppearanceStreamGenerator()
    )
}
