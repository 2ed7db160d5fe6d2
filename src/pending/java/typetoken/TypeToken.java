/*
 * Represents a possibly generic Java type as a value. The type comes from a subclass's type
 * argument or from an explicit Type, and is canonicalized with its raw class and hash cached.
 */
package typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import typeutil.Types;

public class TypeToken <T>{
   public final Type runtimeType;
   public final Class<? super T> rawType;
   public final int hash;

   /**
    * Needs a subclass with a concrete argument, such as new TypeToken<List<String>>() {}. A class
    * extending TypeToken without a type argument gets a Class superclass and throws.
    */
   public TypeToken() {
      Type superclass = this.getClass().getGenericSuperclass();
      if (superclass instanceof Class) {
         throw new RuntimeException("Missing type parameter.");
      } else {
         superclass = ((ParameterizedType)superclass).getActualTypeArguments()[0];
         this.runtimeType = Types.canonicalize(superclass);
         this.rawType = (Class<? super T>) Types.getRawType(this.runtimeType);
         this.hash = this.runtimeType.hashCode();
      }
   }

   /**
    * Equality compares only the canonical types, so two tokens for List<String> built either way
    * are equal.
    */
   public final boolean equals(Object obj) {
      return obj instanceof TypeToken && Types.equal(this.runtimeType, ((TypeToken)obj).runtimeType);
   }

   public final int hashCode() {
      return this.hash;
   }

   public final String toString() {
      return Types.typeToString(this.runtimeType);
   }

   /**
    * A null type throws NullPointerException before canonicalization.
    */
   public TypeToken(Type type) {
      Objects.requireNonNull(type);
      this.runtimeType = Types.canonicalize(type);
      this.rawType = (Class<? super T>) Types.getRawType(this.runtimeType);
      this.hash = this.runtimeType.hashCode();
   }
}
