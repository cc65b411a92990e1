// Stand-in for the maker's uk.co.talsatra.util.CustomResourceBundle, written from its callers.
package uk.co.talsatra.util;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.Properties;

/**
 * Settings read from &lt;bundleName&gt;.properties on the classpath. reloadProperties()
 * tells whether the file has changed since it was loaded, so that callers can load it anew.
 */
public class CustomResourceBundle {

	private final String bundleName;
	private final Properties properties = new Properties();
	private File file;
	private long loadedLastModified;

	public CustomResourceBundle(String bundleName) {
		this.bundleName = bundleName;
		URL url = CustomResourceBundle.class.getClassLoader().getResource(bundleName + ".properties");
		if (url == null) {
			throw new MissingResourceException(bundleName + ".properties is not on the classpath", bundleName, "");
		}
		try {
			if ("file".equals(url.getProtocol())) {
				file = new File(url.toURI());
				loadedLastModified = file.lastModified();
			}
			InputStream in = url.openStream();
			try {
				properties.load(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new MissingResourceException(bundleName + ".properties could not be read: " + e, bundleName, "");
		}
	}

	public String getString(String key) {
		String value = properties.getProperty(key);
		if (value == null) {
			throw new MissingResourceException("No key " + key + " in " + bundleName + ".properties", bundleName, key);
		}
		return value.trim();
	}

	public int getInteger(String key) {
		return Integer.parseInt(getString(key));
	}

	/**
	 * @return true once the properties file has changed since it was loaded
	 */
	public boolean reloadProperties() {
		return file != null && file.lastModified() != loadedLastModified;
	}
}
