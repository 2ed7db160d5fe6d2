/*
 * Singleton-component entry point that BaseApplication calls in onCreate to inject the
 * CalvaVoApplication's fields.
 */
package app.base;

import com.calvavo.CalvaVoApplication;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ApplicationInjector {

  void injectApplication(CalvaVoApplication app);

}
