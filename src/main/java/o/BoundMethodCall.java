/*
 * Pairs a call description with its target, arguments and result, exposing the result through
 * ResultHolder and taking its text form from the call. NamedCall is a call description whose text
 * is the formatted name followed by the argument's description in parentheses.
 */
package o;

import o.MethodCalls.ResultHolder;

final class BoundMethodCall implements ResultHolder {
   private Object target;
   private Object result;
   private Object[] args;
   private MethodCalls.Call call;

   public BoundMethodCall(MethodCalls.Call call, Object target, Object result, Object[] args) {
      this.call = call;
      this.target = target;
      this.result = result;
      this.args = args;
   }

   @Override
   public final Object getResult() {
      return this.result;
   }

   @Override
   public final String toString() {
      return this.call.toString();
   }

   public static final class NamedCall implements MethodCalls.Call {
      private CallArgument argument;
      private String name;
      private int position;
      private CallOwner holder;

      public NamedCall(int position, String name, CallArgument argument2, CallOwner holder) {
         this.name = name;
         this.argument = argument2;
         this.holder = holder;
         this.position = position;
      }

      @Override
      public final String toString() {
         NameFormatter type = NameFormatter.DEFAULT;
         // The argument is cast to DescribableArgument, so any other CallArgument type throws
         // ClassCastException here; position and holder play no part in the text.
         return NameFormatter.format(this.name) + "(" + ((DescribableArgument)this.argument).describe(type) + ")";
      }
   }
}
