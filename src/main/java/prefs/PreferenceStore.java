package prefs;

import android.content.Context;
import android.content.SharedPreferences;

// A named SharedPreferences file with typed getters and setters
public class PreferenceStore
{
  private final SharedPreferences preferences;

  public PreferenceStore(Context context, String name)
  {
    this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  public Boolean getBoolean(String key)
  {
    return preferences.getBoolean(key, false);
  }

  public void putBoolean(String key, Boolean value)
  {
    preferences.edit().putBoolean(key, value).apply();
  }

  public String getString(String key, String defaultValue)
  {
    return preferences.getString(key, defaultValue);
  }

  public void putString(String key, String value)
  {
    preferences.edit().putString(key, value).apply();
  }

  public void clear()
  {
    preferences.edit().clear().apply();
  }
}
