package norvario

data class NorvaRioInput(val accessToken: String?, val intentName: String)
