package app.auth2;

public enum LoginState
{
  LoggedIn,
  Remembered
}
