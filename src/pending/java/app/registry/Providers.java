/*
 * The static initializer hands four Callable tasks to xh.a_2.a and keeps the results only for the
 * second and third. Each task returns the instance held by its own holder class. A holder class,
 * and the object it holds, is created only when a task's call first reads its field.
 */
package app.registry;

import reactive.o_2;

import java.util.concurrent.Callable;

import th.a_2;
import th.b_2;
import th.c_2;
import th.i_2;
import th.j_2;

public final class Providers {
   public static final o_2 secondService;
   public static final o_2 thirdService;

   static {
      // The result for the first task is discarded.
      xh.a_2.a(new FirstServiceTask());
      secondService = xh.a_2.a(new SecondServiceTask());
      thirdService = xh.a_2.a(new ThirdServiceTask());
      // Reads the shared j_2 instance, which initializes its class.
      j_2 first = j_2.a;
      // Reads the same field again; this yields the same instance.
      j_2 second = j_2.a;
      xh.a_2.a(new FourthServiceTask());
   }

   public static final class SecondServiceTask implements Callable {
      @Override
      public Object call() throws Exception {
         return Providers.SecondServiceHolder.instance;
      }
   }

   public static final class FirstServiceTask implements Callable {
      @Override
      public Object call() throws Exception {
         return Providers.FirstServiceHolder.instance;
      }
   }

   public static final class FourthServiceTask implements Callable {
      @Override
      public Object call() throws Exception {
         return Providers.FourthServiceHolder.instance;
      }
   }

   public static final class ThirdServiceTask implements Callable {
      @Override
      public Object call() throws Exception {
         return Providers.ThirdServiceHolder.instance;
      }
   }

   /**
    * Under JVM class initialization rules, this class is set up once, on first access, and that
    * setup is thread-safe.
    */
   public static final class FirstServiceHolder {
      public static final o_2 instance = new i_2();
   }

   public static final class FourthServiceHolder {
      public static final o_2 instance = new c_2();
   }

   public static final class SecondServiceHolder {
      public static final o_2 instance = new a_2();
   }

   public static final class ThirdServiceHolder {
      public static final o_2 instance = new b_2();
   }
}
